package com.telvavex.hbb.data.mine.repository;

import com.telvavex.hbb.data.mine.requestentity.BabyInfoUpdateParam;
import com.telvavex.hbb.data.mine.requestentity.CancelInvitationParam;
import com.telvavex.hbb.data.mine.requestentity.ParentAvatarUpdateParam;
import com.telvavex.hbb.data.mine.requestentity.ParentInfoUpdateParam;
import com.telvavex.hbb.data.mine.requestentity.TeacherAvatarUpdateParam;
import com.telvavex.hbb.data.mine.requestentity.TeacherInfoUpdateParam;

import rx.Observable;

/**
 * 我的: the account's own details, its babies, invitations and the integral mall.
 */
public interface MineRepo {

    /** Uploads the photo, sets it as the parent's avatar; emits the avatar key. */
    Observable updateParentAvatar(ParentAvatarUpdateParam param);

    /** Emits the BaseResponse once the parent's details are saved. */
    Observable updateParentInfo(ParentInfoUpdateParam param);

    /** Emits the BaseResponse once the baby's details are saved. */
    Observable updateBabyInfo(BabyInfoUpdateParam param);

    /** Unbinds the baby from the parent; emits the BaseResponse. */
    Observable deleteBabyInfo(String student_id);

    /** Emits the MineBabyEntity; no baby gives EmptyException. */
    Observable getMineBabyList();

    /** Withdraws the invitation sent to the param's phone; emits the BaseResponse. */
    Observable cancelInvitation(CancelInvitationParam param);

    /** Emits the parent's invitation code. */
    Observable getInvitationCode();

    /** Uploads the photo, sets it as the teacher's avatar; emits the avatar key. */
    Observable updateTeacherAvatar(TeacherAvatarUpdateParam param);

    /** Emits the BaseResponse once the teacher's details are saved. */
    Observable updateTeacherInfo(TeacherInfoUpdateParam param);

    /** Emits the IntegralMallEntity; none (no url) gives EmptyException. */
    Observable getIntegralMall();
}
