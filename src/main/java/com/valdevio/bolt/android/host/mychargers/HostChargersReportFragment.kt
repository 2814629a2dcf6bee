/*
 * Shows a charging host two grouped bar charts, bookings against energy consumed and expenses
 * against revenue, each with its own selectable time window and summary figures. On resume the
 * fragment either asks the SDK manager for the host analytics report or, when a report is already
 * cached, redraws from it. The reply arrives on a flow collected for the life of the view, which
 * caches the report and redraws both charts. Chart styling is set once after the view is created,
 * while data, x-axis labels, bar widths and grouping are rebuilt on every redraw. The public show
 * methods change one chart's window and redraw only that chart from the cached report.
 */
package com.valdevio.bolt.android.host.mychargers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.selviLix.android.BoltSdk
import com.selviLix.android.BoltUser
import com.selviLix.android.data.HostAnalyticsReport
import com.selviLix.android.data.HostChargersBookingsAnalyticsViewState
import com.selviLix.android.data.RevenueTimePeriodData
import com.selviLix.android.data.TimePeriodData
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.HostChargersAnalyticsFragmentBinding
import com.valdevio.bolt.android.utilities.RoundedBarChartRenderer
import com.valdevio.bolt.android.utilities.getUserFromPrefs
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * The cached report, the selected windows and the chart axis references live in fields that
 * outlast a single view, while the binding is valid only between onCreateView and onDestroyView.
 */
class HostChargersReportFragment : Fragment() {

    /**
     * This is the same manager whose flow is collected in observeViewStates. The return value of
     * getHostAnalytics is not used, so a request's outcome reaches this screen only through that
     * flow.
     */
    private val boltManager = BoltSdk.boltManager

    private var analyticsViewBinding: HostChargersAnalyticsFragmentBinding? = null
    /**
     * Non-null view accessor. Reading it before onCreateView or after onDestroyView throws, so
     * every chart method may only run while the view exists.
     */
    private val binding get() = analyticsViewBinding!!

    /**
     * Holds the last successful report. While it is null the populate methods return early and
     * onResume requests the report again. Being a fragment field, it survives view recreation, so
     * returning to the screen redraws without a new request.
     */
    var hostReportsReceivedFromApi: HostAnalyticsReport? = null

    /**
     * Captured once in the setup methods from each chart. They are null until setupViews runs,
     * which is why every use goes through a safe call.
     */
    private var bookingsVsEnergyXAxis: XAxis? = null
    private var expenseVsRevenueXAxis: XAxis? = null
    /**
     * Initialised in onViewCreated and read when the report is requested from onResume. onResume
     * follows onViewCreated in the fragment lifecycle, so the field is set by then.
     */
    private lateinit var boltUserBuilder: BoltUser.Builder

    /**
     * Each chart keeps its own window, starting at one week. A change takes effect on the next
     * populate call for that chart.
     */
    private var bookingsVsEnergySelectedTimeDuration = TimeDuration.WEEK
    private var expenseVsRevenueSelectedTimeDuration = TimeDuration.WEEK

    /**
     * Set true in onResume and false in onPause. The fetch-or-redraw step returns at once while it
     * is false.
     */
    var isPageVisible: Boolean = true

    /**
     * One value per window the report carries. Each maps to the week, month, threeMonths and
     * sixMonths fields of both analytics sections.
     */
    enum class TimeDuration {
        WEEK, MONTH, THREE_MONTHS, SIX_MONTHS
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored before observeViewStates starts, because the collector writes to
        // binding whenever a state arrives.
        analyticsViewBinding = HostChargersAnalyticsFragmentBinding.inflate(layoutInflater)
        // Exposes this fragment to the layout as its callback variable.
        binding.callback = this
        // Collection runs in the view lifecycle scope, so it is cancelled with the view and
        // started again with the next one. No collector outlives the binding that onDestroyView
        // clears.
        observeViewStates()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A stored user with an id is required here. The !! turns a missing one into a
        // NullPointerException before any chart is set up.
        val userId = getUserFromPrefs(requireActivity())?.id!!
        boltUserBuilder = BoltUser.Builder(requireActivity(), "YOUR_BOLT_APP_ID", userId)
        // Only axis, legend and font styling happens here. Data comes later, from onResume or from
        // the collector.
        setupViews()
    }

    private fun setupViews() {
        setupBookingsVsEnergyBarChart()
        setupExpenseVsRevenueBarChart()
    }

    private fun setHostAnalyticsReportOrMakeApiCallToFetchEarnings() {
        // Returns without showing the spinner or requesting anything while the page is marked not
        // visible.
        if (!isPageVisible) return

        // On a first visit the spinner is shown and the report is requested, and observeViewStates
        // hides the spinner when a state comes back. Later visits reuse the cached report with no
        // new request.
        if (hostReportsReceivedFromApi == null) {
            binding.analyticsReportFetchingProgressBar.visibility = View.VISIBLE
            boltManager.getHostAnalytics(boltUserBuilder.build())
        } else {
            binding.analyticsReportFetchingProgressBar.visibility = View.INVISIBLE
            populateApiData()
        }
    }

    /**
     * Redraws both charts with their current windows. It runs after each successful report, and on
     * resume when a report is already cached.
     */
    fun populateApiData() {
        populateBookingsVsEnergyData()
        populateRevenueVsExpenseData()
    }

    private fun populateBookingsVsEnergyData() {
        // Dispatches to the per-window method. All four do the same work on a different slice of
        // the bookings analytics.
        when (bookingsVsEnergySelectedTimeDuration) {
            TimeDuration.WEEK -> populateBookingVsEnergyDataForOneWeek()
            TimeDuration.MONTH -> populateBookingVsEnergyDataForOneMonth()
            TimeDuration.THREE_MONTHS -> populateBookingVsEnergyDataForThreeMonths()
            TimeDuration.SIX_MONTHS -> populateBookingVsEnergyDataForSixMonths()
        }
    }

    private fun populateRevenueVsExpenseData() {
        when (expenseVsRevenueSelectedTimeDuration) {
            TimeDuration.WEEK -> populateExpenseVsRevenueDataForOneWeek()
            TimeDuration.MONTH -> populateExpenseVsRevenueDataForOneMonth()
            TimeDuration.THREE_MONTHS -> populateExpenseVsRevenueDataForThreeMonths()
            TimeDuration.SIX_MONTHS -> populateExpenseVsRevenueDataForSixMonths()
        }
    }

    /**
     * Fills the three booking summary texts from the week slice, then draws its chart. It returns
     * without touching the view while no report is cached, so a window chosen early is only
     * remembered and is applied by the next populateApiData.
     */
    private fun populateBookingVsEnergyDataForOneWeek() {
        if (hostReportsReceivedFromApi == null) return
        binding.analyticsBookingsMaxBookingsValue.text =
            hostReportsReceivedFromApi!!.hostsBookingsAnalytics.week.maxBookingsInADay.toString()
        binding.analyticsBookingsAvgBookingsValue.text =
            hostReportsReceivedFromApi!!.hostsBookingsAnalytics.week.averageBookingsPerDay.toString()
        binding.analyticsBookingsTotalBookingsValue.text =
            hostReportsReceivedFromApi!!.hostsBookingsAnalytics.week.totalBookings.toString()
        populateBookingsVsEnergyBarChart(hostReportsReceivedFromApi!!.hostsBookingsAnalytics.week)
    }

    /**
     * Same steps as the one-week method, reading the month slice.
     */
    private fun populateBookingVsEnergyDataForOneMonth() {
        if (hostReportsReceivedFromApi == null) return
        binding.analyticsBookingsMaxBookingsValue.text =
            hostReportsReceivedFromApi!!.hostsBookingsAnalytics.month.maxBookingsInADay.toString()
        binding.analyticsBookingsAvgBookingsValue.text =
            hostReportsReceivedFromApi!!.hostsBookingsAnalytics.month.averageBookingsPerDay.toString()
        binding.analyticsBookingsTotalBookingsValue.text =
            hostReportsReceivedFromApi!!.hostsBookingsAnalytics.month.totalBookings.toString()
        populateBookingsVsEnergyBarChart(hostReportsReceivedFromApi!!.hostsBookingsAnalytics.month)
    }

    /**
     * Same steps, reading the threeMonths slice.
     */
    private fun populateBookingVsEnergyDataForThreeMonths() {
        if (hostReportsReceivedFromApi == null) return
        binding.analyticsBookingsMaxBookingsValue.text =
            hostReportsReceivedFromApi!!.hostsBookingsAnalytics.threeMonths.maxBookingsInADay.toString()
        binding.analyticsBookingsAvgBookingsValue.text =
            hostReportsReceivedFromApi!!.hostsBookingsAnalytics.threeMonths.averageBookingsPerDay.toString()
        binding.analyticsBookingsTotalBookingsValue.text =
            hostReportsReceivedFromApi!!.hostsBookingsAnalytics.threeMonths.totalBookings.toString()
        populateBookingsVsEnergyBarChart(hostReportsReceivedFromApi!!.hostsBookingsAnalytics.threeMonths)
    }

    /**
     * Same steps, reading the sixMonths slice.
     */
    private fun populateBookingVsEnergyDataForSixMonths() {
        if (hostReportsReceivedFromApi == null) return
        binding.analyticsBookingsMaxBookingsValue.text =
            hostReportsReceivedFromApi!!.hostsBookingsAnalytics.sixMonths.maxBookingsInADay.toString()
        binding.analyticsBookingsAvgBookingsValue.text =
            hostReportsReceivedFromApi!!.hostsBookingsAnalytics.sixMonths.averageBookingsPerDay.toString()
        binding.analyticsBookingsTotalBookingsValue.text =
            hostReportsReceivedFromApi!!.hostsBookingsAnalytics.sixMonths.totalBookings.toString()
        populateBookingsVsEnergyBarChart(hostReportsReceivedFromApi!!.hostsBookingsAnalytics.sixMonths)
    }

    /**
     * Builds the bookings and energy bar sets from one period and draws them side by side, one
     * group per label.
     */
    private fun populateBookingsVsEnergyBarChart(bookingsVsEnergyData: TimePeriodData) {
        // The chart is cleared and its axis titles hidden only when both lists are empty. If just
        // one list is empty the chart is still drawn, and that series has no bars.
        if (bookingsVsEnergyData.bookings.isEmpty() &&
            bookingsVsEnergyData.energyConsumed.isEmpty()
        ) {
            binding.analyticsBookingsVsEnergyBarGraphBookingsAxisTitle.visibility = View.GONE
            binding.analyticsBookingsVsEnergyBarGraphEnergyAxisTitle.visibility = View.GONE
            resetBookingsVsEnergyBarGraph()
            return
        }

        binding.analyticsBookingsVsEnergyBarGraphBookingsAxisTitle.visibility = View.VISIBLE
        binding.analyticsBookingsVsEnergyBarGraphEnergyAxisTitle.visibility = View.VISIBLE

        val groupedBookings: ArrayList<BarEntry> = ArrayList()
        // Each value becomes an entry at x = index + 1, so bookings [3, 5] give (1, 3) and (2, 5).
        // groupBars later moves these x positions into groups, so the initial x only fixes their
        // order.
        for (index in bookingsVsEnergyData.bookings.indices) {
            groupedBookings.add(
                BarEntry(
                    (index + 1).toFloat(),
                    bookingsVsEnergyData.bookings[index].toFloat()
                )
            )
        }

        val groupedEnergy: ArrayList<BarEntry> = ArrayList()
        for (index in bookingsVsEnergyData.energyConsumed.indices) {
            groupedEnergy.add(
                BarEntry(
                    (index + 1).toFloat(),
                    bookingsVsEnergyData.energyConsumed[index].toFloat()
                )
            )
        }

        val bookingBarDataSet = BarDataSet(groupedBookings, getString(R.string.bookings)).apply {
            color = resources.getColor(R.color.btn_green_new)
            setDrawValues(true)
            // Booking counts are drawn as whole numbers, so 4.0 shows as 4 and 2.6 as 3.
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return value.roundToInt().toString()
                }
            }
        }

        val energyBarDataSet =
            BarDataSet(groupedEnergy, getString(R.string.energy_consumed)).apply {
                color = resources.getColor(R.color.btn_blue_new)
                setDrawValues(true)
                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        // Energy values show three decimals in the default locale. For example,
                        // 12.5 is drawn as 12.500, and some locales use a comma as the separator.
                        return String.format("%.3f", value)
                    }
                }
            }

        // A new rounded-corner renderer with radius 16 replaces the chart's renderer on every
        // redraw.
        val roundedBarChartRenderer = RoundedBarChartRenderer(
            binding.analyticsBookingVsEnergyBarChart,
            binding.analyticsBookingVsEnergyBarChart.animator,
            binding.analyticsBookingVsEnergyBarChart.viewPortHandler
        ).apply {
            setRadius(16f)
        }

        binding.analyticsBookingVsEnergyBarChart.renderer = roundedBarChartRenderer

        // The set order in BarData puts bookings first and energy second inside each group.
        val barData = BarData(bookingBarDataSet, energyBarDataSet)
        binding.analyticsBookingVsEnergyBarChart.data = barData

        // Styling the sets after the chart holds them still takes effect, because the chart draws
        // these same set objects on the invalidate below. Booking value text uses app_color rather
        // than the bar colour.
        setBarValueTextStyle(R.color.app_color, bookingBarDataSet)
        setBarValueTextStyle(R.color.btn_blue_new, energyBarDataSet)

        // Maps the axis values to this period's labels by index.
        bookingsVsEnergyXAxis?.valueFormatter =
            IndexAxisValueFormatter(bookingsVsEnergyData.labels)
        bookingsVsEnergyXAxis?.position = XAxis.XAxisPosition.BOTTOM
        bookingsVsEnergyXAxis?.granularity = 1f
        bookingsVsEnergyXAxis?.isGranularityEnabled = true
        bookingsVsEnergyXAxis?.textSize = 8f
        bookingsVsEnergyXAxis?.setDrawGridLines(false)
        bookingsVsEnergyXAxis?.setDrawLabels(true)
        bookingsVsEnergyXAxis?.isEnabled = true
        bookingsVsEnergyXAxis?.labelRotationAngle = 0f
        // Applies the label colour and the semi-bold font to the x axis. No y axis is passed.
        setAxisLabelTextStyle(R.color.secondary_black, bookingsVsEnergyXAxis, null, 8f)

        binding.analyticsBookingVsEnergyBarChart.description.isEnabled = false
        binding.analyticsBookingVsEnergyBarChart.setFitBars(true)
        binding.analyticsBookingVsEnergyBarChart.setPinchZoom(true)
        binding.analyticsBookingVsEnergyBarChart.setScaleEnabled(true)


        // The labels are passed as a copy. This step sets bar width, axis range and grouping, and
        // it must run after the data is attached because it reads the chart's barData.
        configureXAxisAndGroupBars(barData, bookingsVsEnergyData.labels.toMutableList(), true)
        binding.analyticsBookingVsEnergyBarChart.invalidate()
    }

    /**
     * Fills the revenue, expense and energy totals for the week slice, then draws its chart. Money
     * values use the money_block_float resource, with the rupee symbol as the first argument and
     * the float as the second.
     */
    private fun populateExpenseVsRevenueDataForOneWeek() {
        if (hostReportsReceivedFromApi == null) return
        binding.analyticsEarningsTotalRevenueValue.text = getString(
            R.string.money_block_float,
            getString(R.string.inr_rupee_symbol),
            hostReportsReceivedFromApi!!.hostEarningsRevenueAnalytics.week.totalRevenue
        )

        binding.analyticsEarningsTotalExpenseValue.text = getString(
            R.string.money_block_float,
            getString(R.string.inr_rupee_symbol),
            hostReportsReceivedFromApi!!.hostEarningsRevenueAnalytics.week.totalExpense
        )

        // The energy total uses three decimals in the default locale and appends the kwh string.
        // For example, 7.25 becomes 7.250 followed by that unit.
        binding.analyticsEarningsTotalEnergyConsumptionValue.text =
            String.format(
                "%.3f",
                hostReportsReceivedFromApi!!.hostEarningsRevenueAnalytics.week.totalEnergyConsumed
            ) + getString(R.string.kwh)

        populateExpensesVsRevenueBarChart(hostReportsReceivedFromApi!!.hostEarningsRevenueAnalytics.week)
    }

    /**
     * Same steps as the one-week method, reading the month slice.
     */
    private fun populateExpenseVsRevenueDataForOneMonth() {
        if (hostReportsReceivedFromApi == null) return
        binding.analyticsEarningsTotalRevenueValue.text = getString(
            R.string.money_block_float,
            getString(R.string.inr_rupee_symbol),
            hostReportsReceivedFromApi!!.hostEarningsRevenueAnalytics.month.totalRevenue
        )

        binding.analyticsEarningsTotalExpenseValue.text = getString(
            R.string.money_block_float,
            getString(R.string.inr_rupee_symbol),
            hostReportsReceivedFromApi!!.hostEarningsRevenueAnalytics.month.totalExpense
        )

        binding.analyticsEarningsTotalEnergyConsumptionValue.text =
            String.format(
                "%.3f",
                hostReportsReceivedFromApi!!.hostEarningsRevenueAnalytics.month.totalEnergyConsumed
            ) + getString(R.string.kwh)

        populateExpensesVsRevenueBarChart(hostReportsReceivedFromApi!!.hostEarningsRevenueAnalytics.month)
    }

    /**
     * Same steps, reading the threeMonths slice.
     */
    private fun populateExpenseVsRevenueDataForThreeMonths() {
        if (hostReportsReceivedFromApi == null) return
        binding.analyticsEarningsTotalRevenueValue.text = getString(
            R.string.money_block_float,
            getString(R.string.inr_rupee_symbol),
            hostReportsReceivedFromApi!!.hostEarningsRevenueAnalytics.threeMonths.totalRevenue
        )

        binding.analyticsEarningsTotalExpenseValue.text = getString(
            R.string.money_block_float,
            getString(R.string.inr_rupee_symbol),
            hostReportsReceivedFromApi!!.hostEarningsRevenueAnalytics.threeMonths.totalExpense
        )

        binding.analyticsEarningsTotalEnergyConsumptionValue.text =
            String.format(
                "%.3f",
                hostReportsReceivedFromApi!!.hostEarningsRevenueAnalytics.threeMonths.totalEnergyConsumed
            ) + getString(R.string.kwh)

        populateExpensesVsRevenueBarChart(hostReportsReceivedFromApi!!.hostEarningsRevenueAnalytics.threeMonths)
    }

    /**
     * Same steps, reading the sixMonths slice.
     */
    private fun populateExpenseVsRevenueDataForSixMonths() {
        if (hostReportsReceivedFromApi == null) return
        binding.analyticsEarningsTotalRevenueValue.text = getString(
            R.string.money_block_float,
            getString(R.string.inr_rupee_symbol),
            hostReportsReceivedFromApi!!.hostEarningsRevenueAnalytics.sixMonths.totalRevenue
        )

        binding.analyticsEarningsTotalExpenseValue.text = getString(
            R.string.money_block_float,
            getString(R.string.inr_rupee_symbol),
            hostReportsReceivedFromApi!!.hostEarningsRevenueAnalytics.sixMonths.totalExpense
        )

        binding.analyticsEarningsTotalEnergyConsumptionValue.text =
            String.format(
                "%.3f",
                hostReportsReceivedFromApi!!.hostEarningsRevenueAnalytics.sixMonths.totalEnergyConsumed
            ) + getString(R.string.kwh)

        populateExpensesVsRevenueBarChart(hostReportsReceivedFromApi!!.hostEarningsRevenueAnalytics.sixMonths)
    }

    /**
     * Same construction as the bookings chart, applied to expenses and revenue. Here only one axis
     * title exists to hide or show.
     */
    private fun populateExpensesVsRevenueBarChart(revenueVsEarningsData: RevenueTimePeriodData) {
        // Clears the chart only when both series are empty.
        if (revenueVsEarningsData.expenses.isEmpty() && revenueVsEarningsData.revenue.isEmpty()) {
            binding.analyticsExpenseVsRevenueBarGraphRupeesValueAxisTitle.visibility = View.GONE
            resetExpenseVsRevenueBarGraph()
            return
        }

        binding.analyticsExpenseVsRevenueBarGraphRupeesValueAxisTitle.visibility = View.VISIBLE

        val groupedExpenses: ArrayList<BarEntry> = ArrayList()
        // Entries sit at x = index + 1 until groupBars repositions them, as in the bookings chart.
        for (index in revenueVsEarningsData.expenses.indices) {
            groupedExpenses.add(
                BarEntry(
                    (index + 1).toFloat(),
                    revenueVsEarningsData.expenses[index].toFloat()
                )
            )
        }

        val groupedRevenue: ArrayList<BarEntry> = ArrayList()
        for (index in revenueVsEarningsData.revenue.indices) {
            groupedRevenue.add(
                BarEntry(
                    (index + 1).toFloat(),
                    revenueVsEarningsData.revenue[index].toFloat()
                )
            )
        }

        val expensesBarDataSet = BarDataSet(groupedExpenses, getString(R.string.expenses)).apply {
            color = resources.getColor(R.color.text_color_kyc_red)
            setDrawValues(true)
            // Bar values are rounded to whole rupees before formatting with money_block_int. For
            // example, 1234.6 is passed as 1235.
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return getString(
                        R.string.money_block_int,
                        getString(R.string.inr_rupee_symbol),
                        value.roundToInt()
                    )
                }
            }
        }

        val revenueBarDataSet = BarDataSet(groupedRevenue, getString(R.string.revenue)).apply {
            color = resources.getColor(R.color.text_color_yellow)
            setDrawValues(true)
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return getString(
                        R.string.money_block_int,
                        getString(R.string.inr_rupee_symbol),
                        value.roundToInt()
                    )
                }
            }
        }

        // Rounded renderer with radius 16, rebuilt on each redraw.
        val roundedBarChartRenderer = RoundedBarChartRenderer(
            binding.analyticsExpensesVsRevenueBarChart,
            binding.analyticsExpensesVsRevenueBarChart.animator,
            binding.analyticsExpensesVsRevenueBarChart.viewPortHandler
        ).apply {
            setRadius(16f)
        }

        binding.analyticsExpensesVsRevenueBarChart.renderer = roundedBarChartRenderer

        // Expenses come first and revenue second inside each group.
        val barData = BarData(expensesBarDataSet, revenueBarDataSet)
        binding.analyticsExpensesVsRevenueBarChart.data = barData

        setBarValueTextStyle(R.color.text_color_kyc_red, expensesBarDataSet)
        setBarValueTextStyle(R.color.text_color_yellow, revenueBarDataSet)

        expenseVsRevenueXAxis?.valueFormatter =
            IndexAxisValueFormatter(revenueVsEarningsData.labels)
        expenseVsRevenueXAxis?.position = XAxis.XAxisPosition.BOTTOM
        expenseVsRevenueXAxis?.granularity = 1f
        expenseVsRevenueXAxis?.isGranularityEnabled = true
        expenseVsRevenueXAxis?.textSize = 8f
        expenseVsRevenueXAxis?.setDrawGridLines(false)
        expenseVsRevenueXAxis?.setDrawLabels(true)
        expenseVsRevenueXAxis?.isEnabled = true
        expenseVsRevenueXAxis?.labelRotationAngle = 0f
        setAxisLabelTextStyle(R.color.secondary_black, expenseVsRevenueXAxis, null, 8f)

        binding.analyticsExpensesVsRevenueBarChart.description.isEnabled = false
        binding.analyticsExpensesVsRevenueBarChart.setFitBars(true)
        binding.analyticsExpensesVsRevenueBarChart.setPinchZoom(true)
        binding.analyticsExpensesVsRevenueBarChart.setScaleEnabled(true)


        // false selects the expense chart inside configureXAxisAndGroupBars.
        configureXAxisAndGroupBars(barData, revenueVsEarningsData.labels.toMutableList(), false)
        binding.analyticsExpensesVsRevenueBarChart.invalidate()
    }

    /**
     * One-time styling run from onViewCreated. It stores the x axis, styles both y axes the same
     * way and places the legend, leaving all data-driven parts to the populate path.
     */
    private fun setupBookingsVsEnergyBarChart() {
        binding.analyticsBookingVsEnergyBarChart.description.isEnabled = false
        binding.analyticsBookingVsEnergyBarChart.setDrawGridBackground(false)

        bookingsVsEnergyXAxis = binding.analyticsBookingVsEnergyBarChart.xAxis
        bookingsVsEnergyXAxis?.position = XAxis.XAxisPosition.BOTTOM
        bookingsVsEnergyXAxis?.setDrawGridLines(false)
        bookingsVsEnergyXAxis?.granularity = 1f
        bookingsVsEnergyXAxis?.isEnabled = true
        bookingsVsEnergyXAxis?.textSize = 8f
        bookingsVsEnergyXAxis?.axisLineColor = resources.getColor(R.color.app_color)

        val bookingsVsEnergyBarChartLeftAxis = binding.analyticsBookingVsEnergyBarChart.axisLeft
        // Asks for about six labels without forcing the count. The axis starts at 0 and adds 12
        // percent of the range above the top, so a maximum of 50 gives a top near 56.
        bookingsVsEnergyBarChartLeftAxis.setLabelCount(6, false)
        bookingsVsEnergyBarChartLeftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        bookingsVsEnergyBarChartLeftAxis.spaceTop = 12f
        bookingsVsEnergyBarChartLeftAxis.axisMinimum = 0f
        bookingsVsEnergyBarChartLeftAxis.valueFormatter = BarGraphYAxisNumericalValueFormatter()
        bookingsVsEnergyBarChartLeftAxis.setDrawGridLines(false)
        bookingsVsEnergyBarChartLeftAxis.setDrawAxisLine(false)
        bookingsVsEnergyBarChartLeftAxis.textSize = 8f
        bookingsVsEnergyBarChartLeftAxis.textColor =
            ResourcesCompat.getColor(resources, R.color.text_color_light, null)

        // The font is loaded once and shared by both y axes and the legend.
        val overallBarChartFont = ResourcesCompat.getFont(requireContext(), R.font.nunito_regular)

        bookingsVsEnergyBarChartLeftAxis.typeface = overallBarChartFont


        // The right axis repeats the left axis settings, so both sides carry the same style of
        // numeric labels.
        val bookingsVsEnergyBarChartRightAxis = binding.analyticsBookingVsEnergyBarChart.axisRight
        bookingsVsEnergyBarChartRightAxis.setLabelCount(6, false)
        bookingsVsEnergyBarChartRightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        bookingsVsEnergyBarChartRightAxis.spaceTop = 12f
        bookingsVsEnergyBarChartRightAxis.axisMinimum = 0f
        bookingsVsEnergyBarChartRightAxis.valueFormatter = BarGraphYAxisNumericalValueFormatter()
        bookingsVsEnergyBarChartRightAxis.setDrawGridLines(false)
        bookingsVsEnergyBarChartRightAxis.setDrawAxisLine(false)
        bookingsVsEnergyBarChartRightAxis.textSize = 8f
        bookingsVsEnergyBarChartRightAxis.textColor =
            ResourcesCompat.getColor(resources, R.color.text_color_light, null)
        bookingsVsEnergyBarChartRightAxis.typeface = overallBarChartFont

        // The legend sits below the chart, centred and horizontal, with circle markers.
        val bookingsVsEnergyBarChartLegend = binding.analyticsBookingVsEnergyBarChart.legend
        bookingsVsEnergyBarChartLegend.isEnabled = true
        bookingsVsEnergyBarChartLegend.verticalAlignment =
            Legend.LegendVerticalAlignment.BOTTOM
        bookingsVsEnergyBarChartLegend.horizontalAlignment =
            Legend.LegendHorizontalAlignment.CENTER
        bookingsVsEnergyBarChartLegend.orientation = Legend.LegendOrientation.HORIZONTAL
        bookingsVsEnergyBarChartLegend.setDrawInside(false)
        bookingsVsEnergyBarChartLegend.form = Legend.LegendForm.CIRCLE

        bookingsVsEnergyBarChartLegend.textColor =
            ResourcesCompat.getColor(resources, R.color.text_color_light, null)
        bookingsVsEnergyBarChartLegend.typeface = overallBarChartFont

        bookingsVsEnergyBarChartLegend.textSize = 12f
        bookingsVsEnergyBarChartLegend.formSize = 12f
        bookingsVsEnergyBarChartLegend.formToTextSpace = 4f
        // Puts 32 units between legend entries and offsets the legend 12 units from the chart.
        bookingsVsEnergyBarChartLegend.xEntrySpace = 32f
        bookingsVsEnergyBarChartLegend.yOffset = 12f
    }

    /**
     * Clears the bookings chart when its period has no values. Zoom is reset first, the old set
     * values are dropped and the axis formatter is removed so old labels cannot return, then
     * clear() detaches the data and the chart is redrawn empty. Any exception is printed and
     * swallowed, so an empty period never stops the caller.
     */
    private fun resetBookingsVsEnergyBarGraph() {
        try {
            //Reset zoom and center-to-default values
            binding.analyticsBookingVsEnergyBarChart.fitScreen()
            val barData = binding.analyticsBookingVsEnergyBarChart.data
            // The data is null before the first draw and after a previous clear, which is why the
            // safe call is used.
            barData?.clearValues()

            bookingsVsEnergyXAxis?.valueFormatter = null
            binding.analyticsBookingVsEnergyBarChart.notifyDataSetChanged()
            binding.analyticsBookingVsEnergyBarChart.clear()
            binding.analyticsBookingVsEnergyBarChart.invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shared value-label style for a bar set: size 8, the given colour resource and the regular
     * font, which is loaded again on each call.
     */
    private fun setBarValueTextStyle(colorId: Int, barDataSet: BarDataSet) {
        barDataSet.valueTextSize = 8f
        barDataSet.valueTextColor =
            ResourcesCompat.getColor(resources, colorId, null)
        barDataSet.setValueTypeface(
            ResourcesCompat.getFont(
                requireContext(),
                R.font.nunito_regular
            )
        )
    }

    /**
     * Styles x-axis labels only when an x axis is given. The yAxis argument is not read.
     */
    private fun setAxisLabelTextStyle(
        colorId: Int, xAxis: XAxis?,
        yAxis: YAxis?, textSize: Float
    ) {
        xAxis?.let {
            it.textSize = textSize
            it.textColor =
                ResourcesCompat.getColor(resources, colorId, null)
            it.typeface = ResourcesCompat.getFont(
                requireContext(),
                R.font.nunito_semi_bold
            )
        }
    }

    /**
     * One-time styling for the expense chart: a bottom x axis with a red axis line, a single left
     * axis with rupee labels, the right axis disabled, and a legend laid out like the bookings
     * chart.
     */
    private fun setupExpenseVsRevenueBarChart() {
        binding.analyticsExpensesVsRevenueBarChart.description.isEnabled = false
        binding.analyticsExpensesVsRevenueBarChart.setDrawGridBackground(false)

        expenseVsRevenueXAxis = binding.analyticsExpensesVsRevenueBarChart.xAxis
        expenseVsRevenueXAxis?.position = XAxis.XAxisPosition.BOTTOM
        expenseVsRevenueXAxis?.setDrawGridLines(false)
        expenseVsRevenueXAxis?.granularity = 1f
        expenseVsRevenueXAxis?.isEnabled = true
        expenseVsRevenueXAxis?.textSize = 8f
        expenseVsRevenueXAxis?.axisLineColor = resources.getColor(R.color.text_color_kyc_red)

        val expenseVsRevenueBarChartLeftAxis = binding.analyticsExpensesVsRevenueBarChart.axisLeft
        expenseVsRevenueBarChartLeftAxis.setLabelCount(6, false)
        expenseVsRevenueBarChartLeftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        expenseVsRevenueBarChartLeftAxis.spaceTop = 12f
        expenseVsRevenueBarChartLeftAxis.axisMinimum = 0f
        // The left axis shows whole-rupee labels through the monetary formatter below.
        expenseVsRevenueBarChartLeftAxis.valueFormatter = BarGraphYAxisForMonetaryAmountValueFormatter()
        expenseVsRevenueBarChartLeftAxis.setDrawGridLines(false)
        expenseVsRevenueBarChartLeftAxis.setDrawAxisLine(false)
        expenseVsRevenueBarChartLeftAxis.textSize = 8f
        expenseVsRevenueBarChartLeftAxis.textColor =
            ResourcesCompat.getColor(resources, R.color.text_color_light, null)


        val overallBarChartFont = ResourcesCompat.getFont(requireContext(), R.font.nunito_regular)

        expenseVsRevenueBarChartLeftAxis.typeface =
            overallBarChartFont

        // Only the left axis is shown, so rupee labels appear on one side only.
        binding.analyticsExpensesVsRevenueBarChart.axisRight.isEnabled = false

        val expenseVsRevenueBarChartLegend =
            binding.analyticsExpensesVsRevenueBarChart.legend
        expenseVsRevenueBarChartLegend.isEnabled = true
        expenseVsRevenueBarChartLegend.verticalAlignment =
            Legend.LegendVerticalAlignment.BOTTOM
        expenseVsRevenueBarChartLegend.horizontalAlignment =
            Legend.LegendHorizontalAlignment.CENTER
        expenseVsRevenueBarChartLegend.orientation =
            Legend.LegendOrientation.HORIZONTAL
        expenseVsRevenueBarChartLegend.setDrawInside(false)
        expenseVsRevenueBarChartLegend.form = Legend.LegendForm.CIRCLE

        expenseVsRevenueBarChartLegend.textColor =
            ResourcesCompat.getColor(resources, R.color.text_color_light, null)
        expenseVsRevenueBarChartLegend.typeface = overallBarChartFont
        expenseVsRevenueBarChartLegend.textSize = 12f
        expenseVsRevenueBarChartLegend.formSize = 12f
        expenseVsRevenueBarChartLegend.formToTextSpace = 4f
        expenseVsRevenueBarChartLegend.xEntrySpace = 32f
        expenseVsRevenueBarChartLegend.yOffset = 12f
    }

    /**
     * Same reset sequence as the bookings chart, applied to the expense chart, with exceptions
     * printed and swallowed.
     */
    private fun resetExpenseVsRevenueBarGraph() {
        try {
            //Reset zoom and center-to-default values
            binding.analyticsExpensesVsRevenueBarChart.fitScreen()
            val barData = binding.analyticsExpensesVsRevenueBarChart.data
            barData?.clearValues()

            expenseVsRevenueXAxis?.valueFormatter = null
            binding.analyticsExpensesVsRevenueBarChart.notifyDataSetChanged()
            binding.analyticsExpensesVsRevenueBarChart.clear()
            binding.analyticsExpensesVsRevenueBarChart.invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Finishes either chart. It installs the labels, sizes the bars relative to the screen and
     * lays the two sets out as groups, one per label.
     */
    private fun configureXAxisAndGroupBars(
        barData: BarData,
        labelsList: MutableList<String>,
        isBookingVsEnergyGraph: Boolean
    ) {
        // The flag picks the chart. The x axis it returns is the same object held in the matching
        // field.
        val xAxis = if (isBookingVsEnergyGraph) {
            binding.analyticsBookingVsEnergyBarChart.xAxis
        } else {
            binding.analyticsExpensesVsRevenueBarChart.xAxis
        }
        xAxis.valueFormatter = IndexAxisValueFormatter(labelsList)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.granularity = 1f
        xAxis.isGranularityEnabled = true
        xAxis.textSize = 8f
        // One label per group. setCenterAxisLabels places each label at the middle of its group
        // instead of under a single bar.
        xAxis.labelCount = labelsList.size
        xAxis.setDrawGridLines(false)
        xAxis.setCenterAxisLabels(true)
        xAxis.setAvoidFirstLastClipping(true)

        // Bar width relative to the screen width, kept between the 16dp and 32dp bounds
        val minBarWidth = dpToPx(16f)
        val maxBarWidth = dpToPx(32f)
        val screenWidth = resources.displayMetrics.widthPixels.toFloat()
        // Target bar width is the screen width in pixels split into two bars per label. With 360 px
        // and 7 labels that is 360 / 14 ≈ 25.7, stored below as 25.7 / 360 ≈ 0.071. With no labels
        // the Float division gives Infinity, so the max branch applies and nothing throws.
        val barWidth = screenWidth / (labelsList.size * 2)
        // The chosen pixel width becomes a fraction of the screen width because bar width is
        // measured in x-axis units, not pixels. The clamping keeps bars between 16 and 32 dp.
        barData.barWidth = when {
            barWidth < minBarWidth -> minBarWidth / screenWidth
            barWidth > maxBarWidth -> maxBarWidth / screenWidth
            else -> barWidth / screenWidth
        }

        // Group width is 2 × (barWidth + 0.05) + 0.4. With the 0.071 bar width above, that gives
        // 0.642, so 7 labels produce an axis maximum of about 4.49. barWidth has to be set before
        // this because the group width depends on it.
        val groupCount = labelsList.size
        xAxis.axisMinimum = 0f
        if (isBookingVsEnergyGraph) {
            xAxis.axisMaximum =
                binding.analyticsBookingVsEnergyBarChart.barData.getGroupWidth(0.4f, 0.05f) * groupCount
            // groupBars starts at x = 0 with the same 0.4 group space and 0.05 bar space used for
            // the maximum, so the last group ends at the axis edge.
            binding.analyticsBookingVsEnergyBarChart.groupBars(0f, 0.4f, 0.05f)
        } else {
            xAxis.axisMaximum =
                binding.analyticsExpensesVsRevenueBarChart.barData.getGroupWidth(0.4f, 0.05f) * groupCount
            binding.analyticsExpensesVsRevenueBarChart.groupBars(0f, 0.4f, 0.05f)
        }
    }

    /**
     * Converts dp to pixels using densityDpi / 160. At 480 dpi, 16 dp is 48 px and 32 dp is 96 px.
     */
    private fun dpToPx(dp: Float): Float {
        return dp * (resources.displayMetrics.densityDpi.toFloat() / 160)
    }

    /**
     * Collects report states for the life of the view. A success caches the report and redraws
     * both charts with their selected windows. Any other state only hides the spinner and leaves
     * the charts as they were.
     */
    private fun observeViewStates() {
        viewLifecycleOwner.lifecycleScope.launch {
            boltManager.hostChargersBookingsAnalyticsStateFlow.collect { viewState ->
                when (viewState) {
                    is HostChargersBookingsAnalyticsViewState.HostAnalyticsReportSuccess -> {
                        binding.analyticsReportFetchingProgressBar.visibility = View.INVISIBLE
                        // The report is cached before populateApiData, which reads only this
                        // field.
                        hostReportsReceivedFromApi = viewState.hostReport
                        populateApiData()
                    }
                    else -> binding.analyticsReportFetchingProgressBar.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Public window switches for the bookings chart. Each stores the new window and redraws only
     * this chart, and nothing visible changes until a report is cached.
     */
    fun showOneWeeksBookingsVsEnergyOnGraph() {
        bookingsVsEnergySelectedTimeDuration = TimeDuration.WEEK
        populateBookingsVsEnergyData()
    }

    fun showOneMonthBookingsVsEnergyOnGraph() {
        bookingsVsEnergySelectedTimeDuration = TimeDuration.MONTH
        populateBookingsVsEnergyData()
    }

    fun showThreeMonthsBookingsVsEnergyOnGraph() {
        bookingsVsEnergySelectedTimeDuration = TimeDuration.THREE_MONTHS
        populateBookingsVsEnergyData()
    }

    fun showSixMonthsBookingsVsEnergyOnGraph() {
        bookingsVsEnergySelectedTimeDuration = TimeDuration.SIX_MONTHS
        populateBookingsVsEnergyData()
    }

    /**
     * Public window switches for the expense chart. They work the same way, leaving the bookings
     * chart untouched.
     */
    fun showOneWeeksExpenseVsRevenueDataOnGraph() {
        expenseVsRevenueSelectedTimeDuration = TimeDuration.WEEK
        populateRevenueVsExpenseData()
    }

    fun showOneMonthExpenseVsRevenueDataOnGraph() {
        expenseVsRevenueSelectedTimeDuration = TimeDuration.MONTH
        populateRevenueVsExpenseData()
    }

    fun showThreeMonthsExpenseVsRevenueDataOnGraph() {
        expenseVsRevenueSelectedTimeDuration = TimeDuration.THREE_MONTHS
        populateRevenueVsExpenseData()
    }

    fun showSixMonthsExpenseVsRevenueDataOnGraph() {
        expenseVsRevenueSelectedTimeDuration = TimeDuration.SIX_MONTHS
        populateRevenueVsExpenseData()
    }

    /**
     * Marks the page visible before the fetch-or-redraw step, which would otherwise return early.
     */
    override fun onResume() {
        super.onResume()
        isPageVisible = true
        setHostAnalyticsReportOrMakeApiCallToFetchEarnings()
    }

    /**
     * A paused page skips the fetch-or-redraw step until the next resume.
     */
    override fun onPause() {
        super.onPause()
        isPageVisible = false
    }

    /**
     * Drops the binding so the destroyed view is not held. binding must not be read after this
     * point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        analyticsViewBinding = null
    }

    /**
     * Formats y-axis labels as whole numbers, so 12.6 becomes 13.
     */
    inner class BarGraphYAxisNumericalValueFormatter : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            return value.roundToInt().toString()
        }
    }

    /**
     * Formats y-axis labels in whole rupees through money_block_int. It is an inner class so it
     * can call the fragment's getString; for example, 249.5 is passed as 250 along with the rupee
     * symbol.
     */
    inner class BarGraphYAxisForMonetaryAmountValueFormatter : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            return getString(
                R.string.money_block_int,
                getString(R.string.inr_rupee_symbol),
                value.roundToInt()
            )
        }
    }
}
