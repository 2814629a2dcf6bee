/*
 * Shows a user's booking and expense analytics for one of four periods, as summary card texts and
 * a grouped bar chart of bookings against expenses. When the view is created, it starts collecting
 * BookingManager's view-state flow, then either requests the report or renders the cached one, and
 * then styles the chart's axes and legend. A received report is cached in
 * usersReportsReceivedFromApi, and every render goes through populateReportsData, which picks the
 * period field by selectedTimeDuration. The public show*DataOnGraph methods only change the period
 * and re-render from that cache. onPause and onResume gate rendering through pageVisible, and the
 * binding exists only between onCreateView and onDestroyView.
 */
package com.valdevio.bolt.android.user.bookings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.selviLix.android.BoltSdk
import com.selviLix.android.BoltUser
import com.selviLix.android.data.UserBookingsViewState
import com.selviLix.android.data.UserTimePeriodData
import com.selviLix.android.data.UsersAnalyticsReport
import com.selviLix.android.managers.BookingManager
import com.github.mikephil.charting.charts.BarChart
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
import com.valdevio.bolt.android.databinding.UsersBookingsReportViewLayoutBinding
import com.valdevio.bolt.android.utilities.RoundedBarChartRenderer
import com.valdevio.bolt.android.utilities.getUserFromPrefs
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class UserBookingsReportFragment : Fragment() {

    /**
     * Labels the left axis as money: the value is rounded to the nearest whole number and put into
     * money_block_int with the rupee symbol, so 1249.6 shows as 1250. The class is inner so it can
     * call the fragment's getString.
     */
    inner class BarGraphYAxisForMonetaryAmountValueFormatter : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            val valueRounded = value.roundToInt()
            return getString(
                R.string.money_block_int,
                getString(R.string.inr_rupee_symbol),
                valueRounded,
            )
        }
    }

    /**
     * Labels the right axis with plain whole numbers; roundToInt rounds ties upward, so 2.5 shows
     * as 3.
     */
    inner class BarGraphYAxisNumericalValueFormatter : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            return value.roundToInt().toString()
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var reportViewBinding: UsersBookingsReportViewLayoutBinding? = null

    /**
     * Throws NullPointerException when read outside that window, which is why the flow collector
     * and onResume check isAdded, pageVisible or reportViewBinding before rendering.
     */
    private val binding: UsersBookingsReportViewLayoutBinding
        get() = reportViewBinding!!

    /**
     * The same manager both receives the request and publishes the result on
     * userBookingViewStateFlow.
     */
    private val bookingManager: BookingManager = BoltSdk.bookingManager

    /**
     * Set in onViewCreated before setupViews, because the request path builds the user from it.
     */
    private lateinit var boltUserBuilder: BoltUser.Builder

    /**
     * Stays null until setupUsersBookingsReportBarChart runs.
     */
    private var barChart: BarChart? = null

    /**
     * Also null until chart setup; populateBarChart reaches it through safe calls, so those
     * settings are skipped while it is null, while configureXAxisAndGroupBars reads the axis
     * straight from the chart.
     */
    private var xAxis: XAxis? = null

    /**
     * Each value selects one period field of the report in populateReportsData: week, month,
     * threeMonths or sixMonths.
     */
    enum class TimeDuration {
        WEEK,
        MONTH,
        THREE_MONTHS,
        SIX_MONTHS,
    }

    /**
     * Kept on the fragment instance, so a recreated view shows the period that was last chosen.
     */
    private var selectedTimeDuration = TimeDuration.WEEK

    /**
     * Filled only by the flow collector; because it outlives the view, a recreated view renders it
     * without a new request.
     */
    internal var usersReportsReceivedFromApi: UsersAnalyticsReport? = null

    /**
     * Cleared in onPause and set again in onResume; the collector renders nothing while it is
     * false.
     */
    internal var pageVisible = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        reportViewBinding = UsersBookingsReportViewLayoutBinding.inflate(layoutInflater)
        // Hands this fragment to the layout binding as its callback.
        binding.callback = this
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Null when no user is stored, and the !! below then throws.
        val userId = getUserFromPrefs(requireActivity())?.id
        boltUserBuilder =
            BoltUser.Builder(
                requireActivity(),
                "YOUR_BOLT_APP_ID",
                userId!!,
            )
        setupViews()
    }

    private fun setupViews() {
        // The collector is started before the request, and the request's reply is only seen
        // through this flow, since the call's return is not used.
        observeViewStates()
        setUsersBookingsReportOrMakeApiCallToFetchEarnings()
        setupUsersBookingsReportBarChart()
    }

    private fun setUsersBookingsReportOrMakeApiCallToFetchEarnings() {
        // Null means no report has arrived yet, so one is requested and the progress bar stays up
        // until the collector gets data or an error.
        if (usersReportsReceivedFromApi == null) {
            bookingManager.getUsersBookingsAnalyticsReport(boltUserBuilder.build())
        } else {
            binding.reportFetchingProgressBar.visibility = View.INVISIBLE
            populateReportsData()
        }
    }

    /**
     * One-time chart styling: money labels on the left axis, plain counts on the right, both
     * starting at 0 with 12 percent headroom and about six labels, and a centred horizontal legend
     * of circles below the chart.
     */
    private fun setupUsersBookingsReportBarChart() {
        barChart = binding.usersBookingReportsBarChart
        barChart?.description?.isEnabled = false
        barChart?.setDrawGridBackground(false)
        xAxis = binding.usersBookingReportsBarChart.xAxis
        xAxis?.position = XAxis.XAxisPosition.BOTTOM
        xAxis?.setDrawGridLines(false)
        xAxis?.granularity = 1f
        xAxis?.isEnabled = true
        xAxis?.textSize = 8f
        xAxis?.axisLineColor = resources.getColor(R.color.app_color)

        val yAxisLeft = binding.usersBookingReportsBarChart.axisLeft
        yAxisLeft.setLabelCount(6, false)
        yAxisLeft.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        yAxisLeft.spaceTop = 12f
        yAxisLeft.axisMinimum = 0f
        yAxisLeft.valueFormatter = this.BarGraphYAxisForMonetaryAmountValueFormatter()
        yAxisLeft.setDrawGridLines(false)
        yAxisLeft.setDrawAxisLine(false)
        yAxisLeft.textSize = 8f
        yAxisLeft.textColor = ResourcesCompat.getColor(resources, R.color.text_color_light, null)
        val nunitoRegular = ResourcesCompat.getFont(requireContext(), R.font.nunito_regular)
        yAxisLeft.typeface = nunitoRegular

        val yAxisRight = binding.usersBookingReportsBarChart.axisRight
        yAxisRight.setDrawGridLines(false)
        yAxisRight.setLabelCount(6, false)
        yAxisRight.spaceTop = 12f
        yAxisRight.axisMinimum = 0f
        yAxisRight.valueFormatter = this.BarGraphYAxisNumericalValueFormatter()
        yAxisRight.setDrawGridLines(false)
        yAxisRight.setDrawAxisLine(false)
        yAxisRight.textSize = 8f
        yAxisRight.textColor = ResourcesCompat.getColor(resources, R.color.text_color_light, null)
        yAxisRight.typeface = nunitoRegular

        val legend = binding.usersBookingReportsBarChart.legend
        legend.isEnabled = true
        legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.setDrawInside(false)
        legend.form = Legend.LegendForm.CIRCLE
        legend.textColor = ResourcesCompat.getColor(resources, R.color.text_color_light, null)
        legend.typeface = nunitoRegular
        legend.textSize = 12f
        legend.formSize = 12f
        legend.formToTextSpace = 4f
        legend.xEntrySpace = 32f
        legend.yOffset = 12f
    }

    /**
     * Each branch returns silently when the report or its period is null, leaving the cards and
     * chart as they were.
     */
    internal fun populateReportsData() {
        when (selectedTimeDuration) {
            TimeDuration.WEEK -> populateDataForOneWeek()
            TimeDuration.MONTH -> populateDataForOneMonth()
            TimeDuration.THREE_MONTHS -> populateDataForThreeMonths()
            TimeDuration.SIX_MONTHS -> populateDataForSixMonths()
        }
    }

    /**
     * Fills the cards from the week data; money values go through money_block_float with the rupee
     * symbol, then the chart is rebuilt.
     */
    private fun populateDataForOneWeek() {
        val reportsData = usersReportsReceivedFromApi?.week ?: return
        binding.urbCardMaxBookingsValue.text = reportsData.maxBookingsInADay.toString()
        binding.urbCardAvgBookingsValue.text = reportsData.averageBookingsPerDay.toString()
        binding.urbCardTotalBookingsValue.text = reportsData.totalBookings.toString()
        binding.urbCardMaxExpenseValue.text =
            getString(
                R.string.money_block_float,
                getString(R.string.inr_rupee_symbol),
                reportsData.maxExpenseInADay,
            )
        binding.urbCardAvgExpenseValue.text =
            getString(
                R.string.money_block_float,
                getString(R.string.inr_rupee_symbol),
                reportsData.averageExpensePerDay,
            )
        binding.urbCardTotalExpenseValue.text =
            getString(
                R.string.money_block_float,
                getString(R.string.inr_rupee_symbol),
                reportsData.totalExpenses,
            )
        this.populateBarChart(reportsData)
    }

    /**
     * Same card and chart filling as the week case, from the month data.
     */
    private fun populateDataForOneMonth() {
        val reportsData = usersReportsReceivedFromApi?.month ?: return
        binding.urbCardMaxBookingsValue.text = reportsData.maxBookingsInADay.toString()
        binding.urbCardAvgBookingsValue.text = reportsData.averageBookingsPerDay.toString()
        binding.urbCardTotalBookingsValue.text = reportsData.totalBookings.toString()
        binding.urbCardMaxExpenseValue.text =
            getString(
                R.string.money_block_float,
                getString(R.string.inr_rupee_symbol),
                reportsData.maxExpenseInADay,
            )
        binding.urbCardAvgExpenseValue.text =
            getString(
                R.string.money_block_float,
                getString(R.string.inr_rupee_symbol),
                reportsData.averageExpensePerDay,
            )
        binding.urbCardTotalExpenseValue.text =
            getString(
                R.string.money_block_float,
                getString(R.string.inr_rupee_symbol),
                reportsData.totalExpenses,
            )
        this.populateBarChart(reportsData)
    }

    /**
     * Same filling, from the threeMonths data.
     */
    private fun populateDataForThreeMonths() {
        val reportsData = usersReportsReceivedFromApi?.threeMonths ?: return
        binding.urbCardMaxBookingsValue.text = reportsData.maxBookingsInADay.toString()
        binding.urbCardAvgBookingsValue.text = reportsData.averageBookingsPerDay.toString()
        binding.urbCardTotalBookingsValue.text = reportsData.totalBookings.toString()
        binding.urbCardMaxExpenseValue.text =
            getString(
                R.string.money_block_float,
                getString(R.string.inr_rupee_symbol),
                reportsData.maxExpenseInADay,
            )
        binding.urbCardAvgExpenseValue.text =
            getString(
                R.string.money_block_float,
                getString(R.string.inr_rupee_symbol),
                reportsData.averageExpensePerDay,
            )
        binding.urbCardTotalExpenseValue.text =
            getString(
                R.string.money_block_float,
                getString(R.string.inr_rupee_symbol),
                reportsData.totalExpenses,
            )
        this.populateBarChart(reportsData)
    }

    /**
     * Same filling, from the sixMonths data.
     */
    private fun populateDataForSixMonths() {
        val reportsData = usersReportsReceivedFromApi?.sixMonths ?: return
        binding.urbCardMaxBookingsValue.text = reportsData.maxBookingsInADay.toString()
        binding.urbCardAvgBookingsValue.text = reportsData.averageBookingsPerDay.toString()
        binding.urbCardTotalBookingsValue.text = reportsData.totalBookings.toString()
        binding.urbCardMaxExpenseValue.text =
            getString(
                R.string.money_block_float,
                getString(R.string.inr_rupee_symbol),
                reportsData.maxExpenseInADay,
            )
        binding.urbCardAvgExpenseValue.text =
            getString(
                R.string.money_block_float,
                getString(R.string.inr_rupee_symbol),
                reportsData.averageExpensePerDay,
            )
        binding.urbCardTotalExpenseValue.text =
            getString(
                R.string.money_block_float,
                getString(R.string.inr_rupee_symbol),
                reportsData.totalExpenses,
            )
        this.populateBarChart(reportsData)
    }

    /**
     * Builds a two-set grouped bar chart, with bookings as the first set and expenses as the
     * second, so in each group the bookings bar sits on the left.
     */
    private fun populateBarChart(reportsData: UserTimePeriodData) {
        // The chart is cleared only when both series are empty; if just one is empty, the other is
        // still drawn.
        if (reportsData.bookings.isEmpty() && reportsData.expenses.isEmpty()) {
            binding.usersReportBarGraphEnergyAxisTitle.visibility = View.GONE
            binding.usersReportBarGraphBookingsAxisTitle.visibility = View.GONE
            this.resetBarGraph()
            return
        } else {
            binding.usersReportBarGraphEnergyAxisTitle.visibility = View.VISIBLE
            binding.usersReportBarGraphBookingsAxisTitle.visibility = View.VISIBLE
        }
        val bookingsEntryList = ArrayList<BarEntry>()
        for (index in reportsData.bookings.indices) {
            // Entries start at x = 1 for index 0, but groupBars later moves every entry to its
            // slot in a group, so these x values matter only until then.
            bookingsEntryList.add(BarEntry(index.toFloat() + 1, reportsData.bookings[index].toFloat()))
        }
        val expensesEntryList = ArrayList<BarEntry>()
        for (index in reportsData.expenses.indices) {
            expensesEntryList.add(BarEntry(index.toFloat() + 1, reportsData.expenses[index].toFloat()))
        }
        val bookingsDataSet = BarDataSet(bookingsEntryList, getString(R.string.bookings))
        bookingsDataSet.color = resources.getColor(R.color.app_color)
        bookingsDataSet.setDrawValues(true)
        bookingsDataSet.valueFormatter =
            object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // toInt truncates, so a value of 3.9 would show as 3.
                    return value.toInt().toString()
                }
            }
        val expensesDataSet = BarDataSet(expensesEntryList, getString(R.string.expenses))
        expensesDataSet.color = resources.getColor(R.color.btn_blue_new)
        expensesDataSet.setDrawValues(true)
        expensesDataSet.valueFormatter =
            object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // Expense values are shown with two decimals through the float money format.
                    return getString(
                        R.string.money_block_float,
                        getString(R.string.inr_rupee_symbol),
                        value,
                    )
                }
            }

        // Apply rounded bar chart renderer
        val renderer =
            RoundedBarChartRenderer(binding.usersBookingReportsBarChart, binding.usersBookingReportsBarChart.animator, binding.usersBookingReportsBarChart.viewPortHandler)
        renderer.setRadius(16f)
        binding.usersBookingReportsBarChart.renderer = renderer

        val barData = BarData(bookingsDataSet, expensesDataSet)
        // The data must be on the chart before configureXAxisAndGroupBars, because that method
        // reads the chart's barData to compute the group width.
        binding.usersBookingReportsBarChart.data = barData
        this.setBarValueTextStyle(R.color.app_color, bookingsDataSet)
        this.setBarValueTextStyle(R.color.btn_blue_new, expensesDataSet)
        // configureXAxisAndGroupBars sets the same label formatter again on the chart's own x
        // axis.
        xAxis?.valueFormatter = IndexAxisValueFormatter(reportsData.labels)
        xAxis?.position = XAxis.XAxisPosition.BOTTOM
        xAxis?.granularity = 1f
        xAxis?.isGranularityEnabled = true
        xAxis?.textSize = 8f
        xAxis?.setDrawGridLines(false)
        xAxis?.setDrawLabels(true)
        xAxis?.isEnabled = true
        xAxis?.labelRotationAngle = 0f
        this.setAxisLabelTextStyle(R.color.secondary_black, xAxis, null, 8f)
        binding.usersBookingReportsBarChart.description.isEnabled = false
        // Ensure bars fit properly
        binding.usersBookingReportsBarChart.setFitBars(true)
        binding.usersBookingReportsBarChart.setPinchZoom(true)
        binding.usersBookingReportsBarChart.isScaleEnabled = true
        // The labels list sets the group count, so it is expected to have one label per position
        // in the series.
        this.configureXAxisAndGroupBars(barData, reportsData.labels.toMutableList())
        // Forces a redraw with the new data and axis bounds.
        binding.usersBookingReportsBarChart.invalidate()
    }

    /**
     * Sizes and colours a set's value labels to match its bar colour, in the regular Nunito font.
     */
    private fun setBarValueTextStyle(
        @ColorRes color: Int,
        barDataSet: BarDataSet,
    ) {
        barDataSet.valueTextSize = 8f
        barDataSet.valueTextColor = ResourcesCompat.getColor(resources, color, null)
        barDataSet.valueTypeface = ResourcesCompat.getFont(requireContext(), R.font.nunito_regular)
    }

    /**
     * Styles only the x axis, and only when it is non-null, using the semi-bold Nunito font.
     */
    private fun setAxisLabelTextStyle(
        @ColorRes colorInt: Int,
        xAxis: XAxis?,
        yAxis: YAxis?,
        fontSize: Float,
    ) {
        if (xAxis != null) {
            xAxis.textSize = fontSize
            xAxis.textColor = ResourcesCompat.getColor(resources, colorInt, null)
            xAxis.typeface = ResourcesCompat.getFont(requireContext(), R.font.nunito_semi_bold)
        }
    }

    /**
     * Resets zoom, drops the values and the label formatter, then clears the chart; any exception
     * is printed and swallowed, so a failed reset leaves the chart as it was instead of crashing.
     */
    private fun resetBarGraph() {
        try {
            binding.usersBookingReportsBarChart.fitScreen()
            binding.usersBookingReportsBarChart.data?.clearValues()
            xAxis?.valueFormatter = null
            binding.usersBookingReportsBarChart.notifyDataSetChanged()
            binding.usersBookingReportsBarChart.clear()
            binding.usersBookingReportsBarChart.invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sizes bars from the screen width and groups them so that each label owns one x unit from 0
     * to the label count.
     */
    private fun configureXAxisAndGroupBars(
        barData: BarData,
        labelsList: MutableList<String>,
    ) {
        val xAxis =
            binding.usersBookingReportsBarChart.xAxis
        xAxis.valueFormatter = IndexAxisValueFormatter(labelsList)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.granularity = 1f
        xAxis.isGranularityEnabled = true
        xAxis.textSize = 8f
        xAxis.setLabelCount(labelsList.size)
        // Centred labels sit between group boundaries, under each group rather than at its left
        // edge.
        xAxis.setCenterAxisLabels(true)
        xAxis.setAvoidFirstLastClipping(true)
        xAxis.setDrawGridLines(false)
        // Bounds in dp for a single bar; on a 411.4 dp screen, 30 labels give 60 bars of about 6.9
        // dp, so the 16 dp minimum is used and barWidth is about 0.039.
        val minBarWidthDp = 16f
        val maxBarWidthDp = 32f

        val screenWidthDp =
            resources.displayMetrics.widthPixels / resources.displayMetrics.density
        val barSpace = 0.05f
        // Two bars per label, one for each data set.
        val numberOfBars = labelsList.size * 2
        // With no labels, numberOfBars is 0, the float division gives Infinity, and the maximum
        // bound is used.
        val calculatedBarWidthDp = screenWidthDp / (numberOfBars)

        // barWidth is a fraction of one x unit. Example: 1080 px at 420 dpi gives a width of about
        // 411.4 dp and 16/32 dp bounds; 7 labels make 14 bars of about 29.4 dp each, which is
        // within the bounds, so barWidth = 29.4 / 411.4 ≈ 0.071.
        barData.barWidth =
            if (calculatedBarWidthDp < minBarWidthDp) {
                minBarWidthDp / screenWidthDp
            } else if (calculatedBarWidthDp > maxBarWidthDp) {
                maxBarWidthDp / screenWidthDp
            } else {
                calculatedBarWidthDp / screenWidthDp
            }
        // The group space fills the rest of each x unit, so one group is one unit wide.
        val groupSpace = 1f - 2 * (barData.barWidth + barSpace)
        // Each group is one unit wide, so the label count is also the axis length.
        val labelCount = labelsList.size
        binding.usersBookingReportsBarChart.xAxis.axisMinimum = 0f
        // getGroupWidth reads barWidth, so barWidth must be set first. With barWidth 0.071 one
        // group is 2 × (0.071 + 0.05) + 0.758 = 1 wide, and 7 labels give an axis maximum of 7.
        binding.usersBookingReportsBarChart.xAxis.axisMaximum =
            (
                binding.usersBookingReportsBarChart.barData.getGroupWidth(
                    groupSpace,
                    barSpace,
                ) * labelCount
            )
        // Starting at x = 0 puts group i across [i, i + 1], which matches the 0 minimum and the
        // maximum set above.
        binding.usersBookingReportsBarChart.groupBars(0f, groupSpace, barSpace)
    }

    /**
     * Changes only the period and re-renders from the cache without a new request; with no cache,
     * nothing changes.
     */
    fun showOneWeeksDataOnGraph() {
        selectedTimeDuration = TimeDuration.WEEK
        this.populateReportsData()
    }

    /**
     * Same as the week method, for the month period.
     */
    fun showOneMonthDataOnGraph() {
        selectedTimeDuration = TimeDuration.MONTH
        this.populateReportsData()
    }

    /**
     * Same as the week method, for three months.
     */
    fun showThreeMonthsDataOnGraph() {
        selectedTimeDuration = TimeDuration.THREE_MONTHS
        this.populateReportsData()
    }

    /**
     * Same as the week method, for six months.
     */
    fun showSixMonthsDataOnGraph() {
        selectedTimeDuration = TimeDuration.SIX_MONTHS
        this.populateReportsData()
    }

    /**
     * The collector runs in the view lifecycle's scope, so it is cancelled when the view is
     * destroyed and started again with the next view.
     */
    private fun observeViewStates() {
        viewLifecycleOwner.lifecycleScope.launch {
            bookingManager.userBookingViewStateFlow.collect {
                when (it) {
                    is UserBookingsViewState.UserAnalyticsDataReceived -> {
                        // The report is cached even when it is not rendered, so onResume or a
                        // later period switch can show it.
                        usersReportsReceivedFromApi = it.usersAnalyticsReportList
                        // Rendering is skipped while the fragment is detached or paused. The
                        // cached report is rendered again in onResume.
                        if (!isAdded || !pageVisible) return@collect
                        binding.reportFetchingProgressBar.visibility = View.INVISIBLE
                        populateReportsData()
                    }
                    // An error only hides the progress bar; any cached report and the current
                    // cards stay as they are.
                    UserBookingsViewState.UserAnalyticsReportError -> {
                        if (!isAdded || !pageVisible) return@collect
                        binding.reportFetchingProgressBar.visibility = View.INVISIBLE
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Re-renders the cached report for any emission skipped while paused; the binding check avoids
     * rendering before a view exists.
     */
    override fun onResume() {
        super.onResume()
        pageVisible = true
        if (reportViewBinding != null && usersReportsReceivedFromApi != null) {
            binding.reportFetchingProgressBar.visibility = View.INVISIBLE
            populateReportsData()
        }
    }

    override fun onPause() {
        super.onPause()
        // From here until onResume, flow emissions are not rendered.
        pageVisible = false
    }

    /**
     * Only the binding is dropped; the cached report and selected period stay on the fragment for
     * the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        reportViewBinding = null
    }
}
