/*
 * Holds the camp list and the caller's own member record, the two values that addIntoCampGame
 * receives.
 */
package com.lorverix.sportstravel.app.ecgame.model;

import java.util.List;

public class EcgCampAddData {
    public List<EcgCampInfoEntity> campList;
    public EcgMemberInfoEntity myMemberInfo;
}
