/*
 * Compares an entered password with the value stored under "SP_VERIFY_KEY" and posts the match
 * result to verifyState.
 */
package com.veltetix.share.vm

import androidx.lifecycle.MutableLiveData
import com.veltetix.share.base.BaseViewModel
import com.veltetix.share.utils.SecureSpHelper

class UnlockViewModel : BaseViewModel() {

    val verifyState = MutableLiveData<Boolean>()

    fun verifyPassword(input: String) {
        val savePwd = SecureSpHelper.getString("SP_VERIFY_KEY")
        val isValid = input == savePwd
        verifyState.value = isValid
    }
}
