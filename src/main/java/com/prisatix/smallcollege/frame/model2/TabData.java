package com.prisatix.smallcollege.frame.model2;

import library.model.BaseModel;

/**
 * 主页标签数据。
 */
public class TabData extends BaseModel {
}
