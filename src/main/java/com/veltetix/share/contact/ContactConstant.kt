/*
 * Holds one shared, read-only list of preset contact tag strings on a singleton object.
 */
package com.veltetix.share.contact

/**
 * 联系人常量
 */
object ContactConstant {

    /**
     * listOf keeps the entries in the order written and returns a read-only List.
     */
    val DEFAULT_TAGS = listOf(
        "暧昧中",
        "不吃辣",
        "不吃香菜",
        "不喝酒",
        "不抽烟",
        "早睡型",
        "夜猫子",
        "社恐",
        "社牛",
        "话痨",
        "安静型",
        "爱干净",
        "爱旅游",
        "爱拍照",
        "游戏党",
        "追剧狂",
        "宠物控",
        "猫奴",
        "狗奴",
        "学生党",
        "上班族",
        "已婚",
        "单身",
        "备胎",
        "异地恋",
        "重感情",
        "慢热型",
        "易暴躁",
        "颜控",
        "吃货"
    )
}
