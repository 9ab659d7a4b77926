/** Stand-in for the emulator's user and its info. */
package com.eu.habbo.habbohotel.users;

public class Habbo
{
    private final String username;

    public Habbo(String username)
    {
        this.username = username;
    }

    public Habbo getHabboInfo()
    {
        return this;
    }

    public String getUsername()
    {
        return username;
    }
}
