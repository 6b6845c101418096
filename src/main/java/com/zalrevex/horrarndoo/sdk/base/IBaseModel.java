package com.zalrevex.horrarndoo.sdk.base;

/**
 * 所有Model接口的父接口（标记接口）
 */
public interface IBaseModel {
}
