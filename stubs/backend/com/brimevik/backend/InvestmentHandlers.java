// Stand-in backend (replaces the app's server, which can't be had): crypto and precious-metal
// trading. Market prices, price history and order types are the channel's (seed channel.investment);
// each account keeps its holdings (cryptoHoldings, metalHoldings: currencyId, quantity, cost),
// its orders (cryptoOrders, metalOrders) and its crypto wallet addresses. A buy takes the total
// from the wallet or a debit card and adds the quantity; a sell does the reverse. A limit order
// that can't fill at the current price stays unsettled holding its money or coins until it is
// cancelled. Sending crypto out waits for the security code (checked for presence only, since it
// arrives encrypted) and then takes the coins from the holding. The partner's equities web portal
// (pref marketPlaceURL + token) is a plain page here that opens for an issued market-place token.
package com.brimevik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

public final class InvestmentHandlers {

    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm a", Locale.US);

    private InvestmentHandlers() {
    }

    static void register(StandInBackend b) {
        b.api("GET", "/investment/GetPortfolioTotalValue", false, c -> portfolioValue(c, false, c.query("currencyId")));
        b.api("GET", "/investment/GetTotalPortfolioGraphData", false, c -> graph(c, false, coinBySymbol(c, c.query("currencySymbol"))));
        b.api("GET", "/investment/GetMyPortfolio", false, InvestmentHandlers::myPortfolio);
        b.api("GET", "/investment/GetRecentActivities", false, InvestmentHandlers::recentActivities);
        b.api("GET", "/investment/GetUnSetteledOrders", false, InvestmentHandlers::unsettledOrders);
        b.api("POST", "/investment/CancelOrder", false, InvestmentHandlers::cancelOrder);
        b.api("GET", "/investment/GetCurrencyTypesByChannel", false, c -> currencyTypes(c, false));
        b.api("GET", "/investment/GetCustomerInvestments", false, c -> currencyTypes(c, true));
        b.api("GET", "/investment/GetSupportedOrderTypes", false, c -> Reply.ok(market(c).get("orderTypes").deepCopy()));
        b.api("POST", "/investment/v2/PurchaseOrder", false, InvestmentHandlers::purchaseCrypto);
        b.api("GET", "/investment/GetInvestmentTotalBalance", false, InvestmentHandlers::investmentTotalBalance);
        b.api("GET", "/investment/GetWalletAccountDetails", false, InvestmentHandlers::walletAccountDetails);
        b.api("POST", "/investment/v2/SendCrypto", false, InvestmentHandlers::sendCrypto);
        b.api("POST", "/accounts/SendSecurityCode", false, InvestmentHandlers::sendSecurityCode);
        b.api("POST", "/accounts/ValidateCryptoSecurityCode", false, InvestmentHandlers::validateSecurityCode);
        b.api("GET", "/buysellmetal/GetPortfolioTotalValue", false, c -> portfolioValue(c, true, c.query("precMetalSymbol")));
        b.api("GET", "/buysellmetal/GetTotalPortfolioGraphData", false, c -> graph(c, true, find(metals(c), "currencyId", c.query("metalId"))));
        b.api("GET", "/buysellmetal/GetMyPortfolio", false, InvestmentHandlers::myMetals);
        b.api("GET", "/buysellmetal/GetMetalsOrderHistory", false, InvestmentHandlers::metalOrderHistory);
        b.api("GET", "/buysellmetal/GetMetalTypesByChannel", false, InvestmentHandlers::metalTypes);
        b.api("GET", "/buysellmetal/GetCustomerInvestments", false, InvestmentHandlers::ownedMetals);
        b.api("POST", "/buysellmetal/v2/PurchaseOrder", false, InvestmentHandlers::purchaseMetal);
        b.route("GET", "/marketplace", true, InvestmentHandlers::equitiesPage);
    }

    // ---- market and holdings

    static JsonObject market(Call call) {
        return call.store().channel().getAsJsonObject("investment");
    }

    static JsonArray coins(Call call) {
        return market(call).getAsJsonArray("cryptos");
    }

    static JsonArray metals(Call call) {
        return market(call).getAsJsonArray("metals");
    }

    static JsonObject find(JsonArray list, String key, String value) {
        return WalletHomeHandlers.find(list, key, value);
    }

    static JsonObject coinBySymbol(Call call, String symbol) {
        for (JsonElement coin : coins(call)) {
            if (symbol != null && symbol.trim().equalsIgnoreCase(Account.str(coin.getAsJsonObject(), "currencySymbol"))) {
                return coin.getAsJsonObject();
            }
        }
        return null;
    }

    /** The asset's holding; created with quantity 0 when asked to. */
    static JsonObject holding(Account account, boolean metal, String currencyId, boolean create) {
        JsonArray list = account.list(metal ? "metalHoldings" : "cryptoHoldings");
        JsonObject holding = find(list, "currencyId", currencyId);
        if (holding == null && create) {
            holding = new JsonObject();
            holding.addProperty("currencyId", currencyId);
            holding.addProperty("quantity", "0");
            holding.addProperty("cost", "0.00");
            list.add(holding);
        }
        return holding;
    }

    static BigDecimal quantity(JsonObject holding) {
        return holding == null ? BigDecimal.ZERO : Account.num(holding, "quantity");
    }

    static BigDecimal price(JsonObject asset) {
        return Account.num(asset, "price");
    }

    static BigDecimal bid(JsonObject asset) {
        return Account.num(asset, "bidPrice");
    }

    static BigDecimal money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP);
    }

    static String plain(BigDecimal amount) {
        return money(amount).toPlainString();
    }

    static String qty(BigDecimal quantity, int scale) {
        return quantity.setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** Change of the asset's price over its history, in percent. */
    static BigDecimal percentChange(JsonObject asset) {
        JsonArray history = asset.getAsJsonArray("priceHistory");
        BigDecimal first = history == null || history.size() == 0 ? price(asset) : history.get(0).getAsBigDecimal();
        if (first.signum() == 0) {
            return BigDecimal.ZERO;
        }
        return price(asset).subtract(first).multiply(BigDecimal.valueOf(100)).divide(first, 2, RoundingMode.HALF_UP);
    }

    /** Value (quantity x current price) and cost of the holdings, of one asset when given. */
    static BigDecimal[] totals(Call call, boolean metal, JsonObject only) {
        BigDecimal value = BigDecimal.ZERO;
        BigDecimal cost = BigDecimal.ZERO;
        BigDecimal start = BigDecimal.ZERO;
        int count = 0;
        for (JsonElement element : call.account().list(metal ? "metalHoldings" : "cryptoHoldings")) {
            JsonObject holding = element.getAsJsonObject();
            JsonObject asset = find(metal ? metals(call) : coins(call), "currencyId", Account.str(holding, "currencyId"));
            if (asset == null || quantity(holding).signum() <= 0 || (only != null && asset != only)) {
                continue;
            }
            JsonArray history = asset.getAsJsonArray("priceHistory");
            value = value.add(quantity(holding).multiply(price(asset)));
            start = start.add(quantity(holding).multiply(history == null || history.size() == 0 ? price(asset) : history.get(0).getAsBigDecimal()));
            cost = cost.add(Account.num(holding, "cost"));
            count++;
        }
        return new BigDecimal[]{value, cost, start, BigDecimal.valueOf(count)};
    }

    static Reply portfolioValue(Call call, boolean metal, String which) {
        Account account = call.account();
        JsonObject only = null;
        if (Call.present(which)) {
            only = metal ? find(metals(call), "currencySymbol", which.trim()) : find(coins(call), "currencyId", which);
            if (only == null) {
                return Reply.fail(metal ? "Unknown metal" : "Unknown currency");
            }
        }
        BigDecimal[] t = totals(call, metal, only);
        BigDecimal change = t[2].signum() == 0 ? BigDecimal.ZERO
                : t[0].subtract(t[2]).multiply(BigDecimal.valueOf(100)).divide(t[2], 2, RoundingMode.HALF_UP);
        JsonObject data = new JsonObject();
        data.addProperty("totalValue", account.money(t[0]));
        data.addProperty("percentageChange", change.toPlainString());
        data.addProperty("count", t[3].intValue());
        data.addProperty("profilLossAmount", account.money(t[0].subtract(t[1])));
        data.addProperty("customerCurrencySymbol", Account.str(account.config(), "customerCurrencyShortSymbol"));
        if (metal) {
            data.addProperty("metalAvailable", Account.bool(account.config(), "enablePreciousMetalsTrading") && t[3].signum() > 0);
        }
        return Reply.ok(data);
    }

    /** The portfolio's value on each day of the price history, of one asset when given. */
    static Reply graph(Call call, boolean metal, JsonObject only) {
        JsonArray assets = metal ? metals(call) : coins(call);
        int days = 0;
        for (JsonElement asset : assets) {
            days = Math.max(days, asset.getAsJsonObject().getAsJsonArray("priceHistory").size());
        }
        JsonArray columns = new JsonArray();
        for (int day = 0; day < days; day++) {
            BigDecimal value = BigDecimal.ZERO;
            for (JsonElement element : call.account().list(metal ? "metalHoldings" : "cryptoHoldings")) {
                JsonObject holding = element.getAsJsonObject();
                JsonObject asset = find(assets, "currencyId", Account.str(holding, "currencyId"));
                if (asset == null || (only != null && asset != only)) {
                    continue;
                }
                JsonArray history = asset.getAsJsonArray("priceHistory");
                BigDecimal dayPrice = day < history.size() ? history.get(day).getAsBigDecimal() : price(asset);
                value = value.add(quantity(holding).multiply(dayPrice));
            }
            columns.add(money(value));
        }
        if (only == null && totals(call, metal, null)[3].signum() == 0) {
            columns = new JsonArray();
        }
        JsonObject data = new JsonObject();
        data.add("columns", columns);
        return Reply.ok(data);
    }

    static Reply investmentTotalBalance(Call call) {
        BigDecimal total = totals(call, false, null)[0];
        JsonObject data = new JsonObject();
        data.addProperty("currentTotalBalance", call.account().money(total));
        data.addProperty("totalBalance", plain(total));
        return Reply.ok(data);
    }

    static Reply myPortfolio(Call call) {
        Account account = call.account();
        JsonArray data = new JsonArray();
        for (JsonElement element : account.list("cryptoHoldings")) {
            JsonObject holding = element.getAsJsonObject();
            JsonObject coin = find(coins(call), "currencyId", Account.str(holding, "currencyId"));
            if (coin == null || quantity(holding).signum() <= 0) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("currencyId", Account.str(coin, "currencyId"));
            row.addProperty("currencyName", Account.str(coin, "currencyName"));
            row.addProperty("currencySymbol", Account.str(coin, "currencySymbol"));
            row.addProperty("currencyValue", plain(price(coin)));
            row.addProperty("currencyPercentage", percentChange(coin).toPlainString());
            row.addProperty("currentQuantity", qty(quantity(holding), 8));
            row.addProperty("eachCurrencyTotalValue", account.money(quantity(holding).multiply(price(coin))));
            data.add(row);
        }
        return Reply.ok(data);
    }

    static Reply myMetals(Call call) {
        Account account = call.account();
        JsonArray data = new JsonArray();
        for (JsonElement element : account.list("metalHoldings")) {
            JsonObject holding = element.getAsJsonObject();
            JsonObject metal = find(metals(call), "currencyId", Account.str(holding, "currencyId"));
            if (metal == null || quantity(holding).signum() <= 0) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("currencyId", Integer.parseInt(Account.str(metal, "currencyId")));
            row.addProperty("currencyName", Account.str(metal, "currencyName"));
            row.addProperty("currencySymbol", Account.str(metal, "currencySymbol"));
            row.addProperty("currencyValue", account.money(quantity(holding).multiply(price(metal))));
            row.addProperty("eachCurrencyTotalValue", qty(quantity(holding), 4));
            data.add(row);
        }
        return Reply.ok(data);
    }

    /** InvestmentCurrencyType rows: every coin the channel trades, or the ones the account holds. */
    static Reply currencyTypes(Call call, boolean owned) {
        Account account = call.account();
        JsonArray data = new JsonArray();
        for (JsonElement element : coins(call)) {
            JsonObject coin = element.getAsJsonObject();
            JsonObject holding = holding(account, false, Account.str(coin, "currencyId"), false);
            if (owned && quantity(holding).signum() <= 0) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("currencyId", Integer.parseInt(Account.str(coin, "currencyId")));
            row.addProperty("currencyName", Account.str(coin, "currencyName"));
            row.addProperty("currencySymbol", Account.str(coin, "currencySymbol"));
            row.addProperty("currentTotalValue", price(coin).doubleValue());
            row.addProperty("eachCurrencyTotalValue", account.money(quantity(holding).multiply(price(coin))));
            row.addProperty("imageIconPath", Account.str(coin, "imageIconPath"));
            row.addProperty("price", account.money(price(coin)));
            row.addProperty("transactionFee", Account.str(coin, "transactionFee"));
            row.addProperty("percentMarkup", Account.str(coin, "percentMarkup"));
            if (owned) {
                row.addProperty("currencyBidValue", plain(bid(coin)));
                row.addProperty("bidPrice", account.money(bid(coin)));
            }
            data.add(row);
        }
        return Reply.ok(data);
    }

    static Reply metalTypes(Call call) {
        Account account = call.account();
        JsonArray data = new JsonArray();
        for (JsonElement element : metals(call)) {
            JsonObject metal = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("currencyId", Integer.parseInt(Account.str(metal, "currencyId")));
            row.addProperty("currencySymbol", Account.str(metal, "currencySymbol"));
            row.addProperty("currencyName", Account.str(metal, "currencyName"));
            row.addProperty("price", account.money(price(metal)));
            row.addProperty("bidPrice", account.money(bid(metal)));
            row.addProperty("currentTotalValue", price(metal).doubleValue());
            row.addProperty("currencyBidValue", bid(metal).doubleValue());
            row.addProperty("transactionFee", Account.num(metal, "transactionFee").doubleValue());
            row.addProperty("percentMarkup", Account.num(metal, "percentMarkup").doubleValue());
            row.addProperty("selected", false);
            data.add(row);
        }
        return Reply.ok(data);
    }

    static Reply ownedMetals(Call call) {
        Account account = call.account();
        JsonArray data = new JsonArray();
        for (JsonElement element : metals(call)) {
            JsonObject metal = element.getAsJsonObject();
            JsonObject holding = holding(account, true, Account.str(metal, "currencyId"), false);
            if (quantity(holding).signum() <= 0) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("currencyId", Account.str(metal, "currencyId"));
            row.addProperty("currencyName", Account.str(metal, "currencyName"));
            row.addProperty("currencySymbol", Account.str(metal, "currencySymbol"));
            row.addProperty("currentTotalValue", plain(price(metal)));
            row.addProperty("transactionFee", Account.str(metal, "transactionFee"));
            row.addProperty("currencyBidValue", plain(bid(metal)));
            row.addProperty("bidPrice", account.money(bid(metal)));
            row.addProperty("eachCurrencyTotalValue", qty(quantity(holding), 4));
            row.addProperty("price", account.money(price(metal)));
            data.add(row);
        }
        return Reply.ok(data);
    }

    // ---- orders

    static Reply recentActivities(Call call) {
        Account account = call.account();
        JsonArray data = new JsonArray();
        JsonArray orders = account.list("cryptoOrders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i).getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("date", Account.str(order, "date"));
            row.addProperty("volume", Account.str(order, "quantity"));
            row.addProperty("displayPrice", account.money(Account.num(order, "pricePerUnit")));
            row.addProperty("tradeType", "B".equals(Account.str(order, "tradeType")) ? "Buy" : "Sell");
            row.addProperty("description", Account.str(order, "description"));
            row.addProperty("currencySymbol", Account.str(order, "currencySymbol"));
            row.addProperty("currentStatus", Account.str(order, "status"));
            row.addProperty("transactionFee", account.money(Account.num(order, "fee")));
            row.addProperty("totalCost", account.money(Account.num(order, "total")));
            row.addProperty("transactionSource", Account.str(order, "source"));
            data.add(row);
        }
        return Reply.ok(data);
    }

    static Reply unsettledOrders(Call call) {
        Account account = call.account();
        JsonArray data = new JsonArray();
        for (JsonElement element : account.list("cryptoOrders")) {
            JsonObject order = element.getAsJsonObject();
            if (!"Pending".equals(Account.str(order, "status"))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", Account.str(order, "id"));
            row.addProperty("cryptoID", Account.str(order, "currencyId"));
            row.addProperty("date", Account.str(order, "date"));
            row.addProperty("currency", Account.str(order, "currency"));
            row.addProperty("tradeType", "B".equals(Account.str(order, "tradeType")) ? "Buy" : "Sell");
            row.addProperty("description", Account.str(order, "description"));
            row.addProperty("currentStatus", Account.str(order, "status"));
            row.addProperty("volume", Account.str(order, "quantity"));
            row.addProperty("cryptoCurrencySymbol", Account.str(order, "currencySymbol"));
            row.addProperty("displayPrice", account.money(Account.num(order, "pricePerUnit")));
            data.add(row);
        }
        return Reply.ok(data);
    }

    static Reply cancelOrder(Call call) {
        Account account = call.account();
        JsonObject order = find(account.list("cryptoOrders"), "id", call.param("id"));
        if (order == null || !Account.str(order, "currencyId").equals(String.valueOf(call.param("cryptoId")).trim())) {
            return Reply.fail("Order not found");
        }
        if (!"Pending".equals(Account.str(order, "status"))) {
            return Reply.fail("Only an unsettled order can be cancelled");
        }
        if ("B".equals(Account.str(order, "tradeType"))) {
            move(account, Account.str(order, "loadMethod"), Account.str(order, "loadMethodId"),
                    "Cancelled order #" + Account.str(order, "id"), Account.num(order, "total"));
        } else {
            JsonObject holding = holding(account, false, Account.str(order, "currencyId"), true);
            holding.addProperty("quantity", quantity(holding).add(Account.num(order, "quantity")).toPlainString());
            holding.addProperty("cost", plain(Account.num(holding, "cost").add(Account.num(order, "heldCost"))));
        }
        order.addProperty("status", "Cancelled");
        return Reply.ok();
    }

    /** Moves money into (positive) or out of the wallet ("MW") or a debit card ("DC"). */
    static void move(Account account, String method, String cardId, String description, BigDecimal signed) {
        if ("DC".equals(method)) {
            JsonObject card = DebitCardHandlers.card(account, cardId);
            DebitCardHandlers.addToBalance(card, signed);
            DebitCardHandlers.addTransaction(card, account, description, signed);
        } else {
            WalletHomeHandlers.recordTransaction(account, description, signed);
        }
    }

    /** Why the wallet or card can't pay the amount, or null when it can. */
    static String cannotPay(Account account, String method, String cardId, BigDecimal amount) {
        if ("DC".equals(method)) {
            JsonObject card = DebitCardHandlers.card(account, cardId);
            if (card == null) {
                return "Invalid debit card";
            }
            if (Account.bool(card, "isSuspended")) {
                return "This card is locked";
            }
            return amount.compareTo(Account.num(card, "availableBalance")) > 0 ? "Insufficient card balance" : null;
        }
        return amount.compareTo(DebitCardHandlers.walletAvailable(account)) > 0 ? "Insufficient wallet balance" : null;
    }

    static String source(Account account, String method, String cardId) {
        if ("DC".equals(method)) {
            JsonObject card = DebitCardHandlers.card(account, cardId);
            return Account.str(card, "nickName") + " " + DebitCardHandlers.last4(Account.str(card, "cardNumber"));
        }
        return "Mobile Wallet";
    }

    static Reply refuse(String message) {
        JsonObject data = new JsonObject();
        data.addProperty("displayApiMessage", true);
        return Reply.fail(message, data);
    }

    static BigDecimal number(String text) {
        BigDecimal value = WalletHomeHandlers.amount(text == null ? "" : text);
        return value == null || value.signum() <= 0 ? null : value;
    }

    static JsonObject option(JsonArray list, String value) {
        return list == null ? null : find(list, "value", value);
    }

    static Reply purchaseCrypto(Call call) {
        Account account = call.account();
        if (!WalletHomeHandlers.pinMatches(account, call.param("pin"))) {
            return refuse("Invalid PIN");
        }
        JsonObject coin = find(coins(call), "currencyId", call.param("currencyId"));
        if (coin == null) {
            return refuse("Please choose a digital asset");
        }
        BigDecimal quantity = number(call.param("volumePurchase"));
        if (quantity == null) {
            return refuse("Please enter a valid quantity");
        }
        boolean buy = "B".equals(call.param("tradeType"));
        if (!buy && !"S".equals(call.param("tradeType"))) {
            return refuse("Invalid trade type");
        }
        JsonObject orderType = option(market(call).getAsJsonObject("orderTypes").getAsJsonObject(buy ? "buy" : "sell")
                .getAsJsonArray("orderTypes"), call.param("orderType"));
        if (orderType == null) {
            return refuse("Please choose Order Type.");
        }
        JsonObject timeInForce = option(orderType.getAsJsonArray("timeInForce"), call.param("timeInForce"));
        if (timeInForce == null) {
            return refuse("Please choose Time In force.");
        }
        boolean marketOrder = "Market".equalsIgnoreCase(Account.str(orderType, "text"));
        BigDecimal unit = marketOrder ? (buy ? price(coin) : bid(coin)) : number(call.param("pricePerUnit"));
        if (unit == null) {
            return refuse("Please enter price per unit.");
        }
        boolean fills = marketOrder || (buy ? unit.compareTo(price(coin)) >= 0 : unit.compareTo(bid(coin)) <= 0);
        if (fills && !marketOrder) {
            unit = buy ? price(coin) : bid(coin);
        }
        BigDecimal gross = money(quantity.multiply(unit));
        BigDecimal fee = money(gross.multiply(Account.num(coin, "percentMarkup")).add(Account.num(coin, "transactionFee")));
        BigDecimal total = buy ? gross.add(fee) : gross.subtract(fee);
        if (total.signum() <= 0) {
            return refuse("The net proceeds of this order must be more than zero");
        }
        String method = "DC".equals(call.param("loadMethod")) ? "DC" : "MW";
        String cardId = call.param("loadMethodId");
        if ("DC".equals(method) && DebitCardHandlers.card(account, cardId) == null) {
            return refuse("Invalid debit card");
        }
        String symbol = Account.str(coin, "currencySymbol");
        JsonObject holding = holding(account, false, Account.str(coin, "currencyId"), true);
        String volume = qty(quantity, 8);
        String description = (buy ? "Buy " : "Sell ") + volume + " " + symbol;
        BigDecimal heldCost = BigDecimal.ZERO;
        if (buy) {
            String why = cannotPay(account, method, cardId, total);
            if (why != null) {
                return refuse(why);
            }
            move(account, method, cardId, description, total.negate());
            if (fills) {
                holding.addProperty("quantity", quantity(holding).add(quantity).toPlainString());
                holding.addProperty("cost", plain(Account.num(holding, "cost").add(total)));
            }
        } else {
            if (quantity.compareTo(quantity(holding)) > 0) {
                return refuse("You do not have enough " + symbol + " to sell");
            }
            heldCost = money(Account.num(holding, "cost").multiply(quantity).divide(quantity(holding), 8, RoundingMode.HALF_UP));
            holding.addProperty("quantity", quantity(holding).subtract(quantity).toPlainString());
            holding.addProperty("cost", plain(Account.num(holding, "cost").subtract(heldCost)));
            if (fills) {
                move(account, method, cardId, description, total);
            }
        }
        JsonArray orders = account.list("cryptoOrders");
        JsonObject order = new JsonObject();
        order.addProperty("id", Store.nextId(orders, "id"));
        order.addProperty("currencyId", Account.str(coin, "currencyId"));
        order.addProperty("currencySymbol", symbol);
        order.addProperty("currency", Call.present(call.param("currency")) ? call.param("currency") : Account.str(account.config(), "customerCurrency"));
        order.addProperty("tradeType", buy ? "B" : "S");
        order.addProperty("quantity", volume);
        order.addProperty("pricePerUnit", plain(unit));
        order.addProperty("fee", plain(fee));
        order.addProperty("total", plain(total));
        order.addProperty("heldCost", plain(heldCost));
        order.addProperty("orderType", Account.str(orderType, "value"));
        order.addProperty("timeInForce", Account.str(timeInForce, "value"));
        if (Account.bool(timeInForce, "dateTimeRequired")) {
            order.addProperty("expireDateTimeInUTC", call.param("expireDateTimeInUTC"));
        }
        order.addProperty("loadMethod", method);
        order.addProperty("loadMethodId", cardId);
        order.addProperty("source", source(account, method, cardId));
        order.addProperty("description", (fills ? "" : Account.str(orderType, "text") + " ") + description);
        order.addProperty("status", fills ? "Settled" : "Pending");
        order.addProperty("date", LocalDateTime.now().format(SHOWN));
        orders.add(order);
        JsonObject data = new JsonObject();
        data.addProperty("displayApiMessage", true);
        data.addProperty("orderId", Account.str(order, "id"));
        data.addProperty("status", Account.str(order, "status"));
        data.addProperty("volume", volume);
        data.addProperty("totalCost", account.money(total));
        return Reply.ok(data);
    }

    static Reply metalOrderHistory(Call call) {
        Account account = call.account();
        JsonArray data = new JsonArray();
        JsonArray orders = account.list("metalOrders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i).getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("orderDate", Account.str(order, "date"));
            row.addProperty("metalQuantity", Account.str(order, "quantity"));
            row.addProperty("metalCost", account.money(Account.num(order, "amount")));
            row.addProperty("orderType", "buy".equals(Account.str(order, "tradeType")) ? "Buy" : "Sell");
            row.addProperty("orderDesc", Account.str(order, "description"));
            row.addProperty("orderStatus", Account.str(order, "status"));
            row.addProperty("transactionFee", account.money(Account.num(order, "fee")));
            row.addProperty("orderTotal", account.money(Account.num(order, "total")));
            row.addProperty("transactionSource", Account.str(order, "source"));
            data.add(row);
        }
        return Reply.ok(data);
    }

    static Reply purchaseMetal(Call call) {
        Account account = call.account();
        if (!WalletHomeHandlers.pinMatches(account, call.param("pin"))) {
            return refuse("Invalid PIN");
        }
        JsonObject metal = find(metals(call), "currencyId", call.param("metalId"));
        if (metal == null) {
            return refuse("Please choose a metal");
        }
        BigDecimal amount = number(call.param("price"));
        if (amount == null) {
            return refuse("Please enter a valid amount");
        }
        String tradeType = String.valueOf(call.param("tradeType")).toLowerCase(Locale.ROOT);
        boolean buy = "buy".equals(tradeType);
        if (!buy && !"sell".equals(tradeType)) {
            return refuse("Invalid trade type");
        }
        String repeat = Call.present(call.param("repeatEvent")) ? call.param("repeatEvent").trim() : "";
        if (!repeat.isEmpty() && !repeat.matches("D|W|2W|M")) {
            return refuse("Invalid repeat schedule");
        }
        String method = "2".equals(call.param("paymentMethod")) ? "DC" : "MW";
        String cardId = call.param("paymentMethodId");
        if ("DC".equals(method) && DebitCardHandlers.card(account, cardId) == null) {
            return refuse("Invalid debit card");
        }
        amount = money(amount);
        BigDecimal unit = buy ? price(metal) : bid(metal);
        BigDecimal quantity = amount.divide(unit, 7, RoundingMode.HALF_DOWN);
        BigDecimal fee = money(Account.num(metal, "transactionFee").add(amount.multiply(Account.num(metal, "percentMarkup"))));
        BigDecimal total = buy ? amount.add(fee) : amount.subtract(fee);
        if (total.signum() <= 0) {
            return refuse("The net proceeds of this order must be more than zero");
        }
        String name = Account.str(metal, "currencyName");
        JsonObject holding = holding(account, true, Account.str(metal, "currencyId"), true);
        String description = (buy ? "Bought " : "Sold ") + qty(quantity, 7) + " oz " + name;
        if (buy) {
            String why = cannotPay(account, method, cardId, total);
            if (why != null) {
                return refuse(why);
            }
            move(account, method, cardId, description, total.negate());
            holding.addProperty("quantity", quantity(holding).add(quantity).toPlainString());
            holding.addProperty("cost", plain(Account.num(holding, "cost").add(total)));
        } else {
            if (quantity.compareTo(quantity(holding)) > 0) {
                return refuse("You do not have enough " + name + " to sell");
            }
            BigDecimal soldCost = money(Account.num(holding, "cost").multiply(quantity).divide(quantity(holding), 8, RoundingMode.HALF_UP));
            holding.addProperty("quantity", quantity(holding).subtract(quantity).toPlainString());
            holding.addProperty("cost", plain(Account.num(holding, "cost").subtract(soldCost)));
            move(account, method, cardId, description, total);
        }
        JsonArray orders = account.list("metalOrders");
        JsonObject order = new JsonObject();
        order.addProperty("id", Store.nextId(orders, "id"));
        order.addProperty("metalId", Account.str(metal, "currencyId"));
        order.addProperty("tradeType", tradeType);
        order.addProperty("quantity", qty(quantity, 7));
        order.addProperty("pricePerUnit", plain(unit));
        order.addProperty("amount", plain(amount));
        order.addProperty("fee", plain(fee));
        order.addProperty("total", plain(total));
        order.addProperty("repeatEvent", repeat);
        order.addProperty("source", source(account, method, cardId));
        order.addProperty("description", description);
        order.addProperty("status", "Completed");
        order.addProperty("date", LocalDateTime.now().format(SHOWN));
        orders.add(order);
        JsonObject data = new JsonObject();
        data.addProperty("displayApiMessage", true);
        data.addProperty("orderId", Account.str(order, "id"));
        data.addProperty("metalQuantity", qty(quantity, 7));
        data.addProperty("orderTotal", account.money(total));
        return Reply.ok(data);
    }

    // ---- send and receive crypto

    /** The account's wallet address for the coin, made on first use. */
    static String walletAddress(Call call, JsonObject coin) {
        JsonObject wallets = call.account().obj("cryptoWallets");
        String id = Account.str(coin, "currencyId");
        if (!wallets.has(id)) {
            wallets.addProperty(id, Account.str(coin, "currencySymbol").toLowerCase(Locale.ROOT) + "1" + call.store().newCode().substring(0, 38));
        }
        return Account.str(wallets, id);
    }

    static Reply walletAccountDetails(Call call) {
        JsonObject coin = find(coins(call), "currencyId", call.query("cryptoCurrencyId"));
        if (coin == null) {
            return Reply.fail("Unknown digital asset");
        }
        JsonObject data = new JsonObject();
        data.addProperty("walletAddress", walletAddress(call, coin));
        data.addProperty("currencySymbol", Account.str(coin, "currencySymbol"));
        return Reply.ok(data);
    }

    static Reply sendCrypto(Call call) {
        Account account = call.account();
        JsonObject coin = find(coins(call), "currencyId", call.param("cryptoCurrencyId"));
        if (coin == null) {
            return Reply.fail("Please choose a digital asset");
        }
        if (!WalletHomeHandlers.pinMatches(account, call.param("pin"))) {
            return Reply.fail("Invalid PIN");
        }
        BigDecimal quantity = number(call.param("quantity"));
        if (quantity == null) {
            return Reply.fail("Please enter a valid quantity");
        }
        String to = call.param("sendTo");
        if (!Call.present(to) || !to.trim().matches("[A-Za-z0-9]{20,100}")) {
            return Reply.fail("Please enter a valid wallet address to send to");
        }
        String from = walletAddress(call, coin);
        if (to.trim().equals(from)) {
            return Reply.fail("You can't send to your own wallet");
        }
        if (quantity.compareTo(quantity(holding(account, false, Account.str(coin, "currencyId"), false))) > 0) {
            return Reply.fail("You do not have enough " + Account.str(coin, "currencySymbol") + " to send");
        }
        JsonObject send = new JsonObject();
        send.addProperty("currencyId", Account.str(coin, "currencyId"));
        send.addProperty("quantity", qty(quantity, 8));
        send.addProperty("sendFrom", from);
        send.addProperty("sendTo", to.trim());
        account.data().add("pendingCryptoSend", send);
        JsonObject data = new JsonObject();
        data.addProperty("status", "AwaitingVerification");
        return Reply.ok(data);
    }

    static Reply sendSecurityCode(Call call) {
        Account account = call.account();
        if (!account.data().has("pendingCryptoSend")) {
            return Reply.fail("There is no transfer awaiting verification");
        }
        account.data().addProperty("cryptoSecurityCodesSent", account.data().has("cryptoSecurityCodesSent")
                ? account.data().get("cryptoSecurityCodesSent").getAsInt() + 1 : 1);
        return Reply.ok();
    }

    static Reply validateSecurityCode(Call call) {
        Account account = call.account();
        if (!account.data().has("pendingCryptoSend") || !account.data().has("cryptoSecurityCodesSent")) {
            return Reply.fail("There is no transfer awaiting verification");
        }
        if (!Call.present(call.param("securityCode"))) {
            return Reply.fail("Please enter the security code");
        }
        JsonObject send = account.data().getAsJsonObject("pendingCryptoSend");
        account.data().remove("pendingCryptoSend");
        account.data().remove("cryptoSecurityCodesSent");
        JsonObject coin = find(coins(call), "currencyId", Account.str(send, "currencyId"));
        JsonObject holding = holding(account, false, Account.str(send, "currencyId"), true);
        BigDecimal quantity = Account.num(send, "quantity");
        if (quantity.compareTo(quantity(holding)) > 0) {
            return Reply.fail("You do not have enough " + Account.str(coin, "currencySymbol") + " to send");
        }
        BigDecimal sentCost = money(Account.num(holding, "cost").multiply(quantity).divide(quantity(holding), 8, RoundingMode.HALF_UP));
        holding.addProperty("quantity", quantity(holding).subtract(quantity).toPlainString());
        holding.addProperty("cost", plain(Account.num(holding, "cost").subtract(sentCost)));
        JsonArray orders = account.list("cryptoOrders");
        JsonObject order = new JsonObject();
        order.addProperty("id", Store.nextId(orders, "id"));
        order.addProperty("currencyId", Account.str(coin, "currencyId"));
        order.addProperty("currencySymbol", Account.str(coin, "currencySymbol"));
        order.addProperty("tradeType", "S");
        order.addProperty("quantity", Account.str(send, "quantity"));
        order.addProperty("pricePerUnit", plain(price(coin)));
        order.addProperty("fee", "0.00");
        order.addProperty("total", "0.00");
        order.addProperty("source", Account.str(send, "sendFrom"));
        order.addProperty("sentTo", Account.str(send, "sendTo"));
        order.addProperty("description", "Sent " + Account.str(send, "quantity") + " " + Account.str(coin, "currencySymbol") + " to " + Account.str(send, "sendTo"));
        order.addProperty("status", "Sent");
        order.addProperty("date", LocalDateTime.now().format(SHOWN));
        orders.add(order);
        return Reply.ok();
    }

    // ---- equities (partner web portal)

    static Reply equitiesPage(Call call) {
        for (Account account : call.store().accounts.values()) {
            for (JsonElement token : account.list("marketPlaceTokens")) {
                if (token.getAsString().equals(call.query("token"))) {
                    String path = Call.present(call.query("url")) ? call.query("url") : "/";
                    String title = path.contains("equity_set") ? "Equity set portfolio" : "Equities";
                    return Reply.page("<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>"
                            + WalletHomeHandlers.fullName(account).replace("<", "&lt;") + "</p></body></html>");
                }
            }
        }
        return Reply.status(401, "Unknown market place token");
    }
}
