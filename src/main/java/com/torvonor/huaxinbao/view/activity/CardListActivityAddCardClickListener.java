/*
 * Listens for clicks on the add-card button of CardListActivity and sends each accepted click to
 * target.onClicked. The DebouncingOnClickListener base decides when doClick runs. doClick wraps
 * the view in an AspectJ join point built from a static part prepared once at class load, then
 * goes through doClickAdvice to doClickBody.
 */
package com.torvonor.huaxinbao.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.torvonor.huaxinbao.conpoment.aop.NoDoubleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CardListActivityAddCardClickListener extends DebouncingOnClickListener {
  final /* synthetic */ CardListActivity_ViewBinding binding;
  final /* synthetic */ CardListActivity target;

  CardListActivityAddCardClickListener(CardListActivity_ViewBinding binding, CardListActivity target) {
    this.binding = binding;
    this.target = target;
  }
  
  @Override
  public void doClick(View p0) {
     /** aop */
      JoinPoint joinPoint = Factory.makeJP(doClickJoinPoint,this,this,p0);
      doClickAdvice(this,p0,joinPoint, NoDoubleClickAspect.aspectOf(),(ProceedingJoinPoint)joinPoint);
  }
   /**
    * The class initializer sets the static part before any instance exists, so every doClick can
    * use it.
    */
   private static JoinPoint.StaticPart doClickJoinPoint = null; static {
       initJoinPoints();
   }
   private static void initJoinPoints() { Factory factory = new Factory("CardListActivity_ViewBinding.java",CardListActivityAddCardClickListener.class);
       doClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.torvonor.huaxinbao.view.activity.CardListActivityAddCardClickListener", "android.view.View", "p0", "", "void"), 42); }
   private static final void doClickAdvice(final CardListActivityAddCardClickListener thisObj, View view, JoinPoint joinPoint,NoDoubleClickAspect aspectInstance, ProceedingJoinPoint thisJoinPoint){
       doClickBody(thisObj,view,thisJoinPoint);}
   /**
    * onClicked receives the button view itself and tells it apart from the back icon by its id.
    */
   private static final void doClickBody(CardListActivityAddCardClickListener thisObj, View view,JoinPoint joinPoint){
       thisObj.target.onClicked(view);}
}
