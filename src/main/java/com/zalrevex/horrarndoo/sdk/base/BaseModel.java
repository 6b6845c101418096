package com.zalrevex.horrarndoo.sdk.base;

/**
 * 所有Model的父类；请求都经 RetrofitCreateHelper 创建，这里不提供成员
 */
public abstract class BaseModel implements IBaseModel {
}
