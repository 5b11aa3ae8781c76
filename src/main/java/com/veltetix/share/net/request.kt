package com.veltetix.share.net

/**
 * Declares no members, so it holds no state.
 */
class request
