package com.torvonor.huaxinbao.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.torvonor.huaxinbao.conpoment.aop.NoDoubleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Back-arrow counterpart of the next-button listener. It is wired to the same onClicked handler.
 */
class OperatorAuthenBackClickListener extends DebouncingOnClickListener {

    final OperatorAuthenActivity target;
    final OperatorAuthenActivity_ViewBinding binding;

    OperatorAuthenBackClickListener(OperatorAuthenActivity_ViewBinding binding, OperatorAuthenActivity target){
        this.binding=binding;
        this.target=target;
    }


    private static final  void doClickWork(final OperatorAuthenBackClickListener  ajc$this, View p0, JoinPoint point) {

        // onClicked is shared with the next button. The iv_back id on p0 is what selects the back
        // branch.
        ajc$this.target.onClicked(p0);
    }

    @Override
    public void doClick(View p0) {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, p0);
        // The aspect instance is fetched on every click and handed to the advice along with the
        // join point.
        doClickAdvice(this, p0, point, NoDoubleClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    /**
     * Around advice of NoDoubleClickAspect; proceeds straight to the click handler.
     */
    private static final  void doClickAdvice(OperatorAuthenBackClickListener  ajc$this, View p0,
                                     JoinPoint thisJoinPoint, NoDoubleClickAspect aspectOf, ProceedingJoinPoint ajc$aroundClosure) {
        {
            doClickWork(ajc$this,p0,ajc$aroundClosure);
        }
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // ajc$tjp_0 is set once when the class loads, before any doClick can read it.
        ajc$preClinit();
    }

    static private void ajc$preClinit() {
        Factory factory = new Factory("OperatorAuthenActivity_ViewBinding.java", OperatorAuthenBackClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.torvonor.huaxinbao.view.activity.OperatorAuthenActivity_ViewBinding$2", "android.view.View", "p0", "", "void"), 61);
    }
}
