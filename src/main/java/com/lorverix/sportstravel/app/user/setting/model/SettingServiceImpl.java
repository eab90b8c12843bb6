/*
 * Implements the method-free SettingService and declares no fields or methods of its own.
 */
package com.lorverix.sportstravel.app.user.setting.model;

public class SettingServiceImpl implements SettingService{
}
