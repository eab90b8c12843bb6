/*
 * Declares no methods; SettingServiceImpl implements it without adding any members.
 */
package com.lorverix.sportstravel.app.user.setting.model;

public interface SettingService{
}
