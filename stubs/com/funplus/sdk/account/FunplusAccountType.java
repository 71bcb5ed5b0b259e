/*
 * Stand-in for the publisher SDK's account types: guest (Express), the cached account (Cache)
 * and the social accounts.
 */
package com.funplus.sdk.account;

public enum FunplusAccountType {
    Express, Cache, Google, Facebook, Twitter
}
