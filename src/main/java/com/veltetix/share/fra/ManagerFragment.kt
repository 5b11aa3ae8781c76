/*
 * A fragment that only gives BaseFragment its layout binding and its SimpleViewModel type; nothing
 * here sets up views or listeners in that layout.
 */
package com.veltetix.share.fra

import android.view.LayoutInflater
import android.view.ViewGroup
import com.kj.infinite.databinding.FraManagerBinding
import com.veltetix.share.base.BaseFragment
import com.veltetix.share.vm.SimpleViewModel

class ManagerFragment : BaseFragment<FraManagerBinding, SimpleViewModel>() {

    override val viewModelClass = SimpleViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FraManagerBinding.inflate(inflater, container, false)

}
