package com.game.core;

import com.game.lua.LuaEngine;

/**
 * The way back from Java to the Lua game: each call reaches the Lua function of that name.
 */
public class GameHelper {

    public static void callLuaFunction(String functionName, int code, String message) {
        LuaEngine.callGlobalFunction(functionName, code, message);
    }
}
