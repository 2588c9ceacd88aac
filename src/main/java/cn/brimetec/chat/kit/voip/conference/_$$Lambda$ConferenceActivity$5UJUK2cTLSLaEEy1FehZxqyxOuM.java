package cn.brimetec.chat.kit.voip.conference;

import cn.wildfirechat.avenginekit.AVEngineKit;

/**
 * A Runnable holding every argument of one call to the activity's didCallEndWithReason handler, so
 * the call can run later.
 */
public final class _$$Lambda$ConferenceActivity$5UJUK2cTLSLaEEy1FehZxqyxOuM implements Runnable {
    public final ConferenceActivity activity;
    public final AVEngineKit.CallEndReason reason;
    public final String firstText;
    public final String secondText;
    public final boolean flag;
    public final String thirdText;
    public final String fourthText;
    public final String fifthText;
    public final boolean flag1;
    public final boolean flag2;

    public _$$Lambda$ConferenceActivity$5UJUK2cTLSLaEEy1FehZxqyxOuM(ConferenceActivity activity, AVEngineKit.CallEndReason reason, String firstText, String secondText, boolean flag, String thirdText, String fourthText, String fifthText, boolean flag1, boolean flag2) {
        this.activity = activity;
        this.reason = reason;
        this.firstText = firstText;
        this.secondText = secondText;
        this.flag = flag;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.flag1 = flag1;
        this.flag2 = flag2;
    }

    @Override
    public final void run() {
        // Arguments are passed back in the order they were captured; swapping two of the same
        // type, such as flag1 and flag2, compiles but passes the wrong value.
        activity._lambda$didCallEndWithReason$3$ConferenceActivity(reason, firstText, secondText, flag, thirdText, fourthText, fifthText, flag1, flag2);
    }
}
