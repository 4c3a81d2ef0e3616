package com.telvavex.hbb.data.baby.repository;

import com.telvavex.hbb.data.baby.requestentity.AcceptInvitationParam;
import com.telvavex.hbb.data.baby.requestentity.ClassGroupListParam;
import com.telvavex.hbb.data.baby.requestentity.ClassGroupParam;
import com.telvavex.hbb.data.baby.requestentity.CreateBabyParam;
import com.telvavex.hbb.data.baby.requestentity.GrowupTimelineParam;
import com.telvavex.hbb.data.baby.requestentity.InvitationLinkParam;
import com.telvavex.hbb.data.baby.requestentity.UnBindRelationParam;

import java.util.Map;

import rx.Observable;

/**
 * The baby tab's data: family members, the growth timeline, class statistics, creating or joining
 * a child, leaving a family, invitation links, recommendations, class moments and the daily sign.
 * Methods ending in N ask the server (and refresh the cache), those ending in L read the cache.
 */
public interface BabyRepo {

    Observable getFamilyMembersN(String student_id);

    Observable getFamilyMembersL(String student_id);

    Observable getGrowupTimelineN(GrowupTimelineParam param);

    Observable getGrowupTimelineL(GrowupTimelineParam param);

    Observable getUnSendMomentEntities(int publishType, String unique_id);

    Observable getClassStatisticsL(String school_id, String class_id);

    Observable getClassStatisticsN(String school_id, String class_id);

    Observable createBaby(CreateBabyParam param);

    Observable unBindReleation(UnBindRelationParam param);

    Observable acceptInvitation(AcceptInvitationParam param);

    @Deprecated
    Observable getFeaturesByParents(Map<String, Integer> params);

    @Deprecated
    Observable getNewest();

    Observable getCommend(Map<String, Integer> params);

    Observable getMoments(ClassGroupParam param);

    Observable createShortUrl(InvitationLinkParam param);

    Observable getClassGroupDatas(ClassGroupListParam param);

    Observable delGrowupTimeline(String moment_id);

    Observable getTaskSign(String sign_date);

    Observable taskSign(String sign_date);
}
