package com.welterex.work.data.model;

public class PostBarEditInfoModel {

}
