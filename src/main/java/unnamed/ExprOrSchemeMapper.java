/*
 * A java.util.function.Function whose behavior is fixed by the type given at construction. Types 0
 * and 1 read data-binding expressions. Every other type passes a DynamicScheme to one static
 * MaterialDynamicColors accessor. Because the Function type is raw, inputs are cast only at call
 * time, so the caller must pair each type with the matching input class.
 */
package unnamed;

import android.databinding.tool.expr.Expr;
import android.databinding.tool.expr.FieldAccessExpr;
import android.databinding.tool.reflection.RecursiveResolutionStack;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

/**
 * Type picks the mapping. 0 and 1 map expressions, and 3-28 plus default map a DynamicScheme
 * through MaterialDynamicColors.
 */
public final class ExprOrSchemeMapper implements Function {
   /**
    * Set once in the constructor and read by apply's switch on every call.
    */
   public final int type;

   public ExprOrSchemeMapper(int type) {
      this.type = type;
   }

   @Override
   public Object apply(Object p1) {
      // There is no case 2, so type 2 and any value outside 0-28 fall to default and return G0.
      switch (this.type) {
         case 0: {
            RecursiveResolutionStack resolutionStack = Expr.j;
            // Non-Expr input falls back to toString, so a null p1 throws NullPointerException.
            if (p1 instanceof Expr) {
                // For an Expr the result of l() is returned unchanged.
                return ((Expr) p1).l();
            } else {
                // Any other object, including a String, is returned as its toString, which for a
                // String is the string itself.
                return p1.toString();
            }
         }
         case 1: {
            // Input that is not a FieldAccessExpr throws ClassCastException.
            FieldAccessExpr fieldAccess = (FieldAccessExpr) p1;
             // w() is called on the cast expression and its result is returned unchanged.
             return fieldAccess.w();
         }
         // Every case from 3 on casts to DynamicScheme. A non-scheme input throws
         // ClassCastException, and a null input passes the cast and reaches the accessor as null.
         case 3: {
             return MaterialDynamicColors.n1((DynamicScheme) p1);
         }
         case 4: {
             return MaterialDynamicColors.x0((DynamicScheme) p1);
         }
         case 5: {
             return MaterialDynamicColors.c1((DynamicScheme) p1);
         }
         case 6: {
             return MaterialDynamicColors.G1((DynamicScheme) p1);
         }
         case 7: {
             return MaterialDynamicColors.w0((DynamicScheme) p1);
         }
         case 8: {
             return MaterialDynamicColors.a1((DynamicScheme) p1);
         }
         case 9: {
             return MaterialDynamicColors.P0((DynamicScheme) p1);
         }
         case 10: {
             return MaterialDynamicColors.K((DynamicScheme) p1);
         }
         case 11: {
             return MaterialDynamicColors.b0((DynamicScheme) p1);
         }
         case 12: {
             return MaterialDynamicColors.a2((DynamicScheme) p1);
         }
         case 13: {
             return MaterialDynamicColors.g0((DynamicScheme) p1);
         }
         case 14: {
             return MaterialDynamicColors.D0((DynamicScheme) p1);
         }
         case 15: {
             return MaterialDynamicColors.k1((DynamicScheme) p1);
         }
         case 16: {
             return MaterialDynamicColors.W((DynamicScheme) p1);
         }
         case 17: {
             return MaterialDynamicColors.d0((DynamicScheme) p1);
         }
         case 18: {
             return MaterialDynamicColors.k0((DynamicScheme) p1);
         }
         case 19: {
             return MaterialDynamicColors.u0((DynamicScheme) p1);
         }
         case 20: {
             return MaterialDynamicColors.O((DynamicScheme) p1);
         }
         case 21: {
             return MaterialDynamicColors.q0((DynamicScheme) p1);
         }
         case 22: {
             return MaterialDynamicColors.b1((DynamicScheme) p1);
         }
         case 23: {
             return MaterialDynamicColors.J0((DynamicScheme) p1);
         }
         case 24: {
             return MaterialDynamicColors.E((DynamicScheme) p1);
         }
         case 25: {
             return MaterialDynamicColors.x1((DynamicScheme) p1);
         }
         case 26: {
             return MaterialDynamicColors.f2((DynamicScheme) p1);
         }
         case 27: {
             return MaterialDynamicColors.O1((DynamicScheme) p1);
         }
         case 28: {
             return MaterialDynamicColors.k((DynamicScheme) p1);
         }
         default: {
             // Negative types also land here, with the same DynamicScheme cast as the numbered
             // cases.
             return MaterialDynamicColors.G0((DynamicScheme) p1);
         }
      }
   }
}
