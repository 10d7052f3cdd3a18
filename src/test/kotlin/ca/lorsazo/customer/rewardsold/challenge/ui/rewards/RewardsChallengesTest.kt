/*
 * Robolectric tests of the rewards tab's challenges section. Each test signs in through
 * RewardsTabTest.signedIn and seeds server.state.challenges under that customer's id, using maps
 * from challenge(). It then opens the tab and waits for a RewardsChallengesFragment whose view
 * exists. The tests check the new and active lists, the empty state, the information sheet a tap
 * opens, the served challenges request, and the analytics that RecordingAnalytics records when it
 * is installed before the tab opens.
 */
package ca.lorsazo.customer.rewardsold.challenge.ui.rewards

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.analytics.RecordingAnalytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.concrete.rewards.R as RewardsR
import ca.lorsazo.customer.features.home.HomeRestaurantsTest
import ca.lorsazo.customer.rewardsold.rewards.RewardsTabTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer

/** The rewards tab's challenges: the customer's challenges from the server, a tap on one opens its information sheet; none shows the empty state. */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RewardsChallengesTest {

    /**
     * A new instance, and so a new server, for each test.
     */
    private val server = ApiStandInServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun `the server's challenges show on the rewards tab and a new one opens its information, which its button closes`() {
        val customerId = RewardsTabTest.signedIn(server)
        // 7 * 24 * 3600 is an Int of 604,800, and the 1000L factor makes the product a Long of
        // 604,800,000 ms, one week past the current time.
        val inAWeek = System.currentTimeMillis() + 7 * 24 * 3600 * 1000L
        // Seeded before the tab opens, since the challenges are fetched when it shows.
        server.state.challenges[customerId] = mutableListOf(
            challenge("Weekend feast", "Order twice this weekend", inAWeek, done = 0, of = 2),
            challenge("Lunch run", "Order three lunches", inAWeek, done = 1, of = 3),
        )
        val main = RewardsTabTest.openRewardsTab(server)

        // The fragment can be attached before its view exists, so the wait continues until view is
        // non-null.
        val challenges = AppHost.waitFor(server) { HomeRestaurantsTest.fragments(main).filterIsInstance<RewardsChallengesFragment>().firstOrNull()?.takeIf { it.view != null } }
        val newList = challenges.requireView().findViewById<RecyclerView>(RewardsR.id.new_challenges)
        val card = AppHost.waitFor(server) { newList.getChildAt(0)?.takeIf { "Order twice this weekend" in HomeRestaurantsTest.texts(it) } }
        // the started challenge is the one active tile
        val active = challenges.requireView().findViewById<RecyclerView>(RewardsR.id.active_challenges_list)
        // The wait succeeds only at exactly one child, so a second active tile would make it time
        // out.
        AppHost.waitFor(server) { active.takeIf { it.childCount == 1 } }
        // The empty description's parent is the empty-state container, hidden while challenges
        // exist.
        assertEquals(View.GONE, (challenges.requireView().findViewById<View>(RewardsR.id.view_rewards_challenges_empty_description_text).parent as View).visibility)
        // served.toString() is the failure message, listing every request the server answered.
        assertTrue(server.served.toString(), server.served.any { it == "GET /value-programs/customer/v1/challenges" })

        card.performClick()
        val info = AppHost.waitFor(server) {
            HomeRestaurantsTest.fragments(main).filterIsInstance<RewardsChallengeInformationFragment>().firstOrNull()?.view
        }
        // The sheet must show the tapped challenge's description.
        AppHost.waitFor(server) { HomeRestaurantsTest.texts(info).takeIf { "Order twice this weekend" in it } }
        // its button closes the sheet
        info.findViewById<View>(RewardsR.id.buttonGotIt).performClick()
        // none{} gives false while the sheet is still there, and takeIf turns that into null so
        // waitFor keeps waiting until the sheet is gone.
        AppHost.waitFor(server) { HomeRestaurantsTest.fragments(main).none { it is RewardsChallengeInformationFragment }.takeIf { it } }
    }

    @Test
    fun `a tap on a new challenge is tracked as that click, and showing the challenges tracks no click`() {
        // Installed before sign-in and the tab opening, so every event from the whole flow is
        // recorded.
        val events = RecordingAnalytics.install()
        val customerId = RewardsTabTest.signedIn(server)
        val inAWeek = System.currentTimeMillis() + 7 * 24 * 3600 * 1000L
        server.state.challenges[customerId] = mutableListOf(
            challenge("Weekend feast", "Order twice this weekend", inAWeek, done = 0, of = 2),
            challenge("Lunch run", "Order three lunches", inAWeek, done = 1, of = 3),
        )
        val main = RewardsTabTest.openRewardsTab(server)

        val challenges = AppHost.waitFor(server) { HomeRestaurantsTest.fragments(main).filterIsInstance<RewardsChallengesFragment>().firstOrNull()?.takeIf { it.view != null } }
        val newList = challenges.requireView().findViewById<RecyclerView>(RewardsR.id.new_challenges)
        val card = AppHost.waitFor(server) { newList.getChildAt(0)?.takeIf { "Order twice this weekend" in HomeRestaurantsTest.texts(it) } }
        card.performClick()
        // Waiting for the sheet ensures the tap has been handled and its event recorded before the
        // assertion.
        AppHost.waitFor(server) { HomeRestaurantsTest.fragments(main).filterIsInstance<RewardsChallengeInformationFragment>().firstOrNull()?.view }

        // Both click events are filtered, so a single new-challenge click also proves that showing
        // the lists tracked no active-challenge click.
        assertEquals(
            listOf<Any>(GoogleTagManager.Engagement.RewardsNewChallengeClicked),
            events.filter { it == GoogleTagManager.Engagement.RewardsNewChallengeClicked || it == GoogleTagManager.Engagement.RewardsActiveChallengeClicked }
        )
    }

    @Test
    fun `with no challenges on the server the challenges section shows its empty state`() {
        // Nothing is seeded into challenges for this customer.
        RewardsTabTest.signedIn(server)
        val main = RewardsTabTest.openRewardsTab(server)

        val challenges = AppHost.waitFor(server) { HomeRestaurantsTest.fragments(main).filterIsInstance<RewardsChallengesFragment>().firstOrNull()?.takeIf { it.view != null } }
        val empty = challenges.requireView().findViewById<TextView>(RewardsR.id.view_rewards_challenges_empty_description_text).parent as View
        AppHost.waitFor(server) { empty.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, challenges.requireView().findViewById<View>(RewardsR.id.new_challenges).visibility)
        // Shows the empty state followed a real challenges request.
        assertTrue(server.served.toString(), server.served.any { it == "GET /value-programs/customer/v1/challenges" })
    }

    /** A challenge in RewardsChallenge's wire shape; [done] of [of] orders placed, none of them still live. */
    private fun challenge(name: String, description: String, endsAt: Long, done: Int, of: Int) = linkedMapOf<String, Any?>(
        "challengeName" to name, "challengeEndDate" to endsAt, "customerOrderCount" to done, "challengeOrderCount" to of,
        "customerLiveOrderCount" to 0, "description" to description, "termsAndConditions" to "One per customer",
        "rewardsDelta" to 500, "iconUrl" to null, "readStatus" to "UNREAD",
    )
}
