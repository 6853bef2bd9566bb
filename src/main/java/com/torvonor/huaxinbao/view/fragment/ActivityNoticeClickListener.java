/*
 * Forwards taps on the ll_activity_notice view to MineFragment.onClicked. The binding attaches one
 * instance to that view. The ButterKnife base class calls doClick, which builds an AspectJ join
 * point from the class-wide static part and hands it, with the aspect instance, to
 * doClickWithAdvice. That method calls doClickBody, which reaches the fragment.
 */
package com.torvonor.huaxinbao.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.torvonor.huaxinbao.conpoment.aop.NoDoubleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ActivityNoticeClickListener extends DebouncingOnClickListener {
  /**
   * Shared by every instance and filled once by the static block. That block sits after this
   * declaration, so the null initializer runs first and is then replaced.
   */
  private static JoinPoint.StaticPart clickJoinPoint = null;
  final MineFragment_ViewBinding binding;
  final MineFragment target;

  private static void initJoinPoint() {
    Factory factory = new Factory("MineFragment_ViewBinding.java", ActivityNoticeClickListener.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1","doClick","com.torvonor.huaxinbao.view.fragment.MineFragment_ViewBinding$6","android.view.View","p0","","void"),86);
  }

  // Passes the click through NoDoubleClickAspect before reaching the fragment
  @Override
  public void doClick(View p0) {
    JoinPoint joinPoint = Factory.makeJP(clickJoinPoint,this,this,p0);
    doClickWithAdvice(this,p0,joinPoint, NoDoubleClickAspect.aspectOf(),(ProceedingJoinPoint)joinPoint);
  }

  private static final void doClickWithAdvice(ActivityNoticeClickListener proceedThis,View p0,JoinPoint thisJoinPoint,NoDoubleClickAspect aspect,ProceedingJoinPoint joinPoint) {
    doClickBody(proceedThis,p0,joinPoint);
  }

  ActivityNoticeClickListener(MineFragment_ViewBinding binding, MineFragment target) {
    this.binding = binding;
    this.target = target;
  }

  private static final void doClickBody(ActivityNoticeClickListener proceedThis,View p0,JoinPoint thisJoinPoint) {
                    // The fragment receives the tapped view itself, so onClicked must tell this
                    // row from the other six bound views by that argument alone.
                    proceedThis.target.onClicked(p0);
                }

  static {
    initJoinPoint();
  }
}
