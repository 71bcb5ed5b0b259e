/*
 * Stand-in for the game's Lua engine, the script runtime that hosts this activity. It logs each
 * call it receives (tag "Lua"): function, code, message.
 */
package com.game.lua;

import android.util.Log;

public class LuaEngine {

    public static void callGlobalFunction(String functionName, int code, String message) {
        Log.i("Lua", functionName + " " + code + " " + message);
    }
}
