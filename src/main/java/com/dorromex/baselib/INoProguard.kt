package com.dorromex.baselib

/**
 * Marks a class whose names must survive shrinking (it is read by reflection, e.g. by Gson).
 */
interface INoProguard
