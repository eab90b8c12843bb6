/*
 * Returns true only when status is 3 and role is 1.
 */
package com.lorverix.sportstravel.common.utils;

public class CheckUtils {
	/**
	 * 判断球队是否是主队成员
	 */
	public static Boolean checkIsBaseTeam(int status,int role){
		if(status==3&&role==1){
			return true;
		}
		return false;
	}
}
