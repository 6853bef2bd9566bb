/*
 * Routes a debounced click on a login-screen view to LoginActivity.onClicked by way of a
 * NoDoubleClickAspect join point. The static block prepares the join point metadata once for the
 * class. Each doClick then builds a JoinPoint from this listener and the clicked view and passes
 * it, together with the aspect instance, to doClickAroundAdvice. That method forwards to
 * doClickBody, the only step that calls the activity.
 */
package com.torvonor.huaxinbao.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.torvonor.huaxinbao.conpoment.aop.NoDoubleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LoginClickListener extends DebouncingOnClickListener {
      /**
       * The binding that made this listener is stored here, and the target activity receives the
       * click.
       */
      final LoginActivity_ViewBinding binding;
      final LoginActivity target;

      LoginClickListener(final LoginActivity_ViewBinding binding, LoginActivity target) {
        this.binding = binding;
        this.target = target;
      }

      private static JoinPoint.StaticPart clickJoinPoint;
      
      // join point metadata for doClick, used by the NoDoubleClickAspect advice
      static {
      	Factory factory = new Factory("LoginActivity_ViewBinding.java", LoginClickListener.class);
      	clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.torvonor.huaxinbao.view.activity.LoginActivity_ViewBinding$3", "android.view.View", "p0", "", "void"), 63);
      }
      
      @Override
      public void doClick(android.view.View p0) {
        // Each click gets a fresh JoinPoint that carries this listener as this and target, and the
        // view as its single argument.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, p0);
        doClickAroundAdvice(this, p0, joinPoint, NoDoubleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
      }
      
      private static final void doClickAroundAdvice(LoginClickListener listener, 
      	android.view.View p0, JoinPoint joinPoint, NoDoubleClickAspect aspect, ProceedingJoinPoint point) {
      	// The original view and the join point go straight on to doClickBody.
      	doClickBody(listener, p0, point);
      }

      private static final void doClickBody(LoginClickListener listener, 
      	android.view.View p0, JoinPoint point) {
        listener.target.onClicked(p0);
      }
}
