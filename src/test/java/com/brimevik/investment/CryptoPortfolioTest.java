package com.brimevik.investment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.crypto.latest.CryptoPortfolioFragment;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Crypto tab's portfolio overview shows the crypto total; its tile opens the crypto
 * portfolio's value, graph, holdings, activity and unsettled orders.
 */
@RunWith(RobolectricTestRunner.class)
public class CryptoPortfolioTest {

    @Test
    public void showsCryptoPortfolio() throws Exception {
        MainActivity main = InvestmentSteps.signIn();
        main.findViewById(R.id.layout_crypto).performClick();
        ProgramRunner.waitFor(() -> "$1300.00".equals(InvestmentSteps.text(ProgramRunner.currentFragment(main).getView(), R.id.available_balance)));
        InvestmentSteps.tap(main, main.getString(R.string.CRYPTO_DIGITAL_ASSETS));
        CryptoPortfolioFragment portfolio = (CryptoPortfolioFragment) ProgramRunner.currentFragment(main);
        View root = portfolio.getView();
        TextView balance = root.findViewById(R.id.tv_portfolio_balance);
        // 0.01 BTC x 30000 + 0.5 ETH x 2000; 30 days ago 0.01 x 27500 + 0.5 x 2100 = 1325
        ProgramRunner.waitFor(() -> "$1300.00".equals(balance.getText().toString()));
        RecyclerView holdings = root.findViewById(R.id.portfolio_list);
        ProgramRunner.waitFor(() -> holdings.getAdapter().getItemCount() == 2);
        assertTrue(InvestmentSteps.row(holdings, 0).contains("Bitcoin (BTC)\n30000.0\n0.01 BTC\n$300.00"));
        assertTrue(InvestmentSteps.row(holdings, 1).contains("Ethereum (ETH)\n2000.0\n0.5 ETH\n$1000.00"));
        // the coin's icon from the server's coin images
        ImageView coin = holdings.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_coin);
        // Volley's image loader hands its replies over in batches 100 ms later, on the looper's clock: the
        // wait lets the replies arrive, then steps that clock, and counts its time limit on it, not on the wall
        long limit = SystemClock.uptimeMillis() + 20_000;
        do {
            assertTrue("timed out waiting for the coin icon", SystemClock.uptimeMillis() < limit);
            ProgramRunner.idle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        } while (!showsCoinImage(coin));
        assertEquals("-1.89% in last 7 Days", ((TextView) root.findViewById(R.id.tv_change_txt)).getText().toString());
        LineChart chart = root.findViewById(R.id.chart_portfolio);
        ProgramRunner.waitFor(() -> chart.getData() != null);
        List<Entry> points = ((LineDataSet) chart.getData().getDataSetByIndex(0)).getValues();
        assertEquals(10, points.size());
        assertEquals(1325f, points.get(0).getY(), 0.01f);
        assertEquals(1300f, points.get(9).getY(), 0.01f);
        RecyclerView activity = root.findViewById(R.id.activity_list);
        ProgramRunner.waitFor(() -> activity.getAdapter() != null && activity.getAdapter().getItemCount() == 3);
        RecyclerView pending = root.findViewById(R.id.pending_order_list);
        ProgramRunner.waitFor(() -> pending.getAdapter().getItemCount() == 1);
        assertTrue(InvestmentSteps.row(pending, 0).contains("Limit Buy 0.05000000 ETH\n0.05000000 ETH\n$1800.00\nPending"));
        assertTrue(InvestmentSteps.row(activity, 2).contains("Buy 0.01000000 BTC"));
    }

    /**
     * The server's coin picture (orange, 64 px) at its own size or fitted to the icon's view: the adapter asks the
     * image loader for it both ways, and which reply the view keeps last depends on how the replies are timed.
     */
    private static boolean showsCoinImage(ImageView icon) {
        if (!(icon.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap picture = ((BitmapDrawable) icon.getDrawable()).getBitmap();
        return picture.getPixel(0, 0) == 0xFFF7931A && (picture.getWidth() == 64 || picture.getWidth() == icon.getWidth());
    }
}
