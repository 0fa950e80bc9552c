package com.prisatix.smallcollege.frame.model2;

import library.model.BaseModel;

/**
 * 用户课程数据。
 */
public class UserClassModel extends BaseModel {
}
