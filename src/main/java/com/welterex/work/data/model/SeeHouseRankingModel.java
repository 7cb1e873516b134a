package com.welterex.work.data.model;

public class SeeHouseRankingModel {

}
