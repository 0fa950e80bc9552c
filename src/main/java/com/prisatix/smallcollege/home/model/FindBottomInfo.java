package com.prisatix.smallcollege.home.model;

import library.model.BaseModel;

/**
 * 发现页头部数据。
 */
public class FindBottomInfo extends BaseModel {
}
