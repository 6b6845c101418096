package com.nornelix.lawfirms.utlis;

/**
 * 发起流程的界面所用的界面管理，addActivity/finishActivity 同 CommonActivityMarage。
 */
public class Common extends CommonActivityMarage {
}
