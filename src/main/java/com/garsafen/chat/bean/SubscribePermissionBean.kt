package com.garsafen.chat.bean

import com.ixrivio.base.bean.BaseBean

/**
 * Element of [HomeBean.Promotion.permissions]. The server sends no `permissions` and nothing reads
 * one, so the class has no members.
 */
class SubscribePermissionBean : BaseBean()
