/*
 * Response wrapper carrying one staff member's analysis under sorser_info.
 */
package com.daltetix.chadaoforandroid.bean;

public class MemberAnalyseInfoBean  extends CommonOBJ {
    public MemberAnalyseDetailPetBean sorser_info;
}
