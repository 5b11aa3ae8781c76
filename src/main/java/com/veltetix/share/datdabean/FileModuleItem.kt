package com.veltetix.share.datdabean

// 文件模块项
data class FileModuleItem(
    val type: ModuleType,
    val title: String,
    val files: List<EncryptedFileItem>
)
