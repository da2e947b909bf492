/*
 * Kotlin function over one stored Expr, with behavior chosen by type. Types 0 and 1 call
 * ModelAnalyzer.Companion.a() and return the stored expr's q(), ignoring the argument apart from
 * its cast. Type 0 first runs t() when flag i is set. Other types call D() on a ModelClass and
 * then throw.
 */
package unnamed;

import android.databinding.tool.expr.Expr;
import android.databinding.tool.reflection.ModelAnalyzer;
import android.databinding.tool.reflection.ModelClass;

import kotlin.jvm.functions.Function1;

public final class ExprFunction implements Function1 {
   public final int type;
   public final Expr expr;

   public ExprFunction(Expr expr, int type) {
      this.type = type;
      this.expr = expr;
   }

   @Override
   public final Object invoke(Object p1) {
      switch (this.type) {
         case 0: {
            Expr input = (Expr) p1;
            // Clearing i after t() means t runs only once until something sets i again.
            if (this.expr.i) {
               this.expr.t();
               this.expr.i = false;
            }
            ModelAnalyzer.Companion.a();
            return this.expr.q();
         }
         case 1: {
            Expr input = (Expr) p1;
            ModelAnalyzer.Companion.a();
            return this.expr.q();
         }
         default: {
            ModelClass modelClass = (ModelClass) p1;
            modelClass.D();
            throw null;
         }
      }
   }
}
