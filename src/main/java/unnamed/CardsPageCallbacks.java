/*
 * Forwards card callbacks to static handlers on one CardsViewPage. a(String) always goes to
 * CardsViewPage.b, while b(String) goes to f when type is 0 and to c for any other type.
 */
package unnamed;

import com.calldorado.ui.news.NewsCardLayout;
import com.calldorado.ui.shared_wic_aftercall.viewpager.pages.cards_page.CardsViewPage;
import com.calldorado.util.StringUtil;

public final class CardsPageCallbacks implements NewsCardLayout.OnCardClickedListener, NewsCardLayout.OnCardFailedToLoadListener, StringUtil.CalculateSunTimeFinished {
   public final int type;
   public final CardsViewPage page;

   public CardsPageCallbacks(CardsViewPage page, int type) {
      this.type = type;
      this.page = page;
   }

   @Override
   public void a(String urlOrId) {
      CardsViewPage.b(this.page, urlOrId);
   }

   @Override
   public void b(String urlOrId) {
      int type = this.type;
      CardsViewPage page = this.page;
      // Only type 0 is special, so any other value, negative ones included, reaches c.
      switch (type) {
         case 0: {
            CardsViewPage.f(page, urlOrId);
            return;
         }
         default: {
            CardsViewPage.c(page, urlOrId);
            return;
         }
      }
   }
}
