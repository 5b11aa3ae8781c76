package com.veltetix.share.utils

/**
 * Every property reads or writes through SecureSpHelper, so SecureSpHelper.init must have run
 * first. "IS_VIP" is also read directly by VipChecker, so that key must stay identical in both
 * places.
 */
object SecurityPref {

    // First launch flag
    var isFirstLaunch: Boolean
        get() = SecureSpHelper.getBoolean(KEY_FIRST_LAUNCH, true)
        set(value) = SecureSpHelper.putBoolean(KEY_FIRST_LAUNCH, value)

    // Whether password has been set (verify key exists)
    fun hasPassword(): Boolean = !SecureSpHelper.getString("SP_VERIFY_KEY").isNullOrEmpty()

    // Disguise mode
    var isDisguiseEnabled: Boolean
        get() = SecureSpHelper.getBoolean(KEY_DISGUISE, false)
        set(value) = SecureSpHelper.putBoolean(KEY_DISGUISE, value)

    // Whether first-time initialization has been done
    @get:JvmName("hasInitDone")
    @set:JvmName("setInitDone")
    var hasInitDone: Boolean
        get() = SecureSpHelper.getBoolean(KEY_INIT_DONE, false)
        set(value) = SecureSpHelper.putBoolean(KEY_INIT_DONE, value)

    // Password allowed flag
    var isAllowPsd: Boolean
        get() = SecureSpHelper.getBoolean(ALLOW_PASSWORD, false)
        set(value) = SecureSpHelper.putBoolean(ALLOW_PASSWORD, value)

    // Whether user has experienced disguise feature
    @get:JvmName("hasExperiencedDisguise")
    var hasExperiencedDisguise: Boolean
        get() = SecureSpHelper.getBoolean(KEY_HAS_EXPERIENCED_DISGUISE, false)
        set(value) = SecureSpHelper.putBoolean(KEY_HAS_EXPERIENCED_DISGUISE, value)

    // Calculator entry flag
    var isLaunchEntryEnabled: Boolean
        get() = SecureSpHelper.getBoolean(KEY_LAUNCH_ENTRY, false)
        set(value) = SecureSpHelper.putBoolean(KEY_LAUNCH_ENTRY, value)

    /**
     * Defaults to false until explicitly set.
     */
    var isVolBrowserEnabled: Boolean
        get() = SecureSpHelper.getBoolean(KEY_VOL_BROWSER, false)
        set(value) = SecureSpHelper.putBoolean(KEY_VOL_BROWSER, value)

    // VIP status
    @set:JvmName("setIsVip")
    var isVip: Boolean
        get() = SecureSpHelper.getBoolean("IS_VIP")
        set(value) = SecureSpHelper.putBoolean("IS_VIP", value)

    // VIP end time
    /**
     * Stored as given. No format is checked or parsed here. Empty when no end time was ever stored.
     */
    var vipEndTime: String
        get() = SecureSpHelper.getString(VIP_END_TIME) ?: ""
        set(value) = SecureSpHelper.putString(VIP_END_TIME, value)

    /**
     * Empty when no type was ever stored.
     */
    var vipType: String
        get() = SecureSpHelper.getString(VIP_TYPE) ?: ""
        set(value) = SecureSpHelper.putString(VIP_TYPE, value)

    // Local file count
    var localCount: Int
        get() = SecureSpHelper.getInt("LOCAL_COUNT", 0)
        set(value) = SecureSpHelper.putInt("LOCAL_COUNT", value)

    /**
     * These strings are the names on disk. Renaming one makes previously saved values unreadable,
     * and reads fall back to their defaults.
     */
    private const val ALLOW_PASSWORD : String = "ALLOW_PASSWORD"
    private const val KEY_DISGUISE = "pref_disguise_enabled"
    private const val KEY_FIRST_LAUNCH = "first_launch"
    private const val KEY_INIT_DONE = "pref_init_done"
    private const val KEY_HAS_EXPERIENCED_DISGUISE = "has_experienced_disguise"
    private const val KEY_LAUNCH_ENTRY = "pref_calc_entry"
    private const val KEY_VOL_BROWSER = "pref_vol_browser"
    private const val VIP_END_TIME = "VIP_END_TIME"
    private const val VIP_TYPE = "VIP_TYPE"
}
