/*
 * Builds the onboarding welcome screen in Jetpack Compose as a scrolling column with a heading, a
 * description, a stack of feature rows and a full-width continue button. OnBoardingWelcomeScreenUi
 * lays out each feature row through WelcomeItemView, which draws a coloured icon tile beside a
 * title and body text, with an optional divider below. The isAa() check decides both whether the
 * podcast row appears and whether the video row draws a divider, so the last visible row never
 * ends with one. The screen keeps no state beyond its scroll position and hands button taps to the
 * caller through onNextClick.
 */
package net.renvivex.android.bo.activity.ui.onboarding

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.h1Typography
import net.renvivex.android.bo.activity.theme.h2BoldTypography
import net.renvivex.android.bo.activity.theme.isAa
import net.renvivex.android.bo.activity.theme.liveRed01Color
import net.renvivex.android.bo.activity.theme.newsBlue02Blue
import net.renvivex.android.bo.activity.theme.p1Typography
import net.renvivex.android.bo.activity.theme.podcastBlue01Color
import net.renvivex.android.bo.activity.theme.programHeaderColor

/**
 * Navigation belongs to the caller: onNextClick is passed straight to the button's onClick and
 * runs on each tap.
 */
@Composable
fun OnBoardingWelcomeScreenUi(
    onNextClick: () -> Unit,
) {
    // verticalScroll comes before padding in the chain, so the padding lies inside the scrolled
    // content and scrolls with it. The testTag lets UI tests find the screen root.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .verticalScroll(rememberScrollState())
            .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 32.dp)
            .testTag("OnBoardingWelcomeScreenUi"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.welcome_to_al_arabiya),
            modifier = Modifier.padding(bottom = 8.dp),
            color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight(400),
            textAlign = TextAlign.Center, style = h1Typography
        )
        Text(
            text = stringResource(R.string.welcome_des),
            color = MaterialTheme.colorScheme.surfaceVariant, fontWeight = FontWeight(400),
            textAlign = TextAlign.Center, style = p1Typography
        )
        Spacer(modifier = Modifier.size(16.dp))
        WelcomeItemView(
            showDivider = true,
            iconRes = R.drawable.ic_newsfeed,
            title = stringResource(R.string.onboarding_item_title),
            content = stringResource(R.string.welcome_content),
            contentDescription = stringResource(R.string.newsfeed),
            color = newsBlue02Blue
        )
        WelcomeItemView(
            showDivider = true,
            iconRes = R.drawable.livestream_button_small,
            title = stringResource(R.string.onboarding_live_title),
            content = stringResource(R.string.welcome_live_content),
            contentDescription = stringResource(R.string.ic_onboarding_live),
            color = liveRed01Color
        )
        WelcomeItemView(
            showDivider = true,
            iconRes = R.drawable.save_dot,
            title = stringResource(R.string.onboarding_save_title),
            content = stringResource(R.string.welcome_save_content),
            contentDescription = stringResource(R.string.save_dot),
            color = newsBlue02Blue
        )

        // The divider follows isAa() because the podcast row below exists only in that case. When
        // isAa() is false the video row is last and draws no trailing divider. When it is true, a
        // divider separates the video row from the podcast row. The 4dp padding shrinks the play
        // icon inside its 32dp image.
        WelcomeItemView(
            showDivider = isAa(),
            iconRes = R.drawable.ic_onboarding_play,
            title = stringResource(R.string.onboarding_video_title),
            content = stringResource(R.string.welcome_video_content),
            contentDescription = stringResource(R.string.ic_onboarding_play),
            color = programHeaderColor, paddingValues = PaddingValues(4.dp)
        )

        // The podcast row is the only optional item and passes showDivider = false because it is
        // always last when shown.
        if (isAa()) {
            WelcomeItemView(
                showDivider = false,
                iconRes = R.drawable.ic_onboading_podcast,
                title = stringResource(R.string.onboarding_podcast_title),
                content = stringResource(R.string.welcome_podcast_content),
                contentDescription = stringResource(R.string.ic_onboading_podcast),
                color = podcastBlue01Color
            )
        }

        Spacer(modifier = Modifier.weight(1.0f))

        // Padding on an otherwise empty Spacer gives a fixed 32dp gap above the button.
        Spacer(modifier = Modifier.padding(top = 32.dp))
        val shape = RoundedCornerShape(4.dp)
        // The container uses onSurface and the label uses surface, which inverts the theme pair so
        // the label contrasts with the button fill in either colour scheme.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .testTag("Button"),
            shape = shape,
            onClick = onNextClick,
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.onSurface
            )
        ) {
            Text(
                stringResource(R.string.cont), color = MaterialTheme.colorScheme.surface,
                fontWeight = FontWeight(600), textAlign = TextAlign.Center, style = p1Typography
            )
        }
    }
}


/**
 * Draws one feature row: iconRes on a square filled with color, title and content to its right,
 * and a divider underneath only when showDivider is true. paddingValues defaults to no padding and
 * only affects the icon image.
 */
@Composable
fun WelcomeItemView(
    showDivider: Boolean, @DrawableRes iconRes: Int, title: String, content: String,
    contentDescription: String, color: Color, paddingValues: PaddingValues = PaddingValues()

) {
    // spacedBy(16dp) sets the gap between the row and its divider, while the 16dp top padding
    // separates consecutive items.
    Column(
        modifier = Modifier
            .wrapContentWidth()
            .padding(top = 16.dp)
            .testTag("WelcomeItemView"),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .background(color = color, shape = RoundedCornerShape(4.dp)),
                contentAlignment = Alignment.Center
            ) {
                // The 32dp image is centred in the 48dp box, leaving 8dp of colour on each side.
                // Padding is applied after size, so it shrinks the drawn icon within those 32dp;
                // for example, PaddingValues(4.dp) leaves a 24dp icon.
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = contentDescription, modifier = Modifier
                        .size(32.dp)
                        .padding(paddingValues)
                )
            }
            // The Row measures this column after the 48dp tile and the 16dp gap, so long title or
            // body text wraps within the remaining width.
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment
                    .Start
            ) {
                Text(
                    text = title, color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight
                        (700), textAlign = TextAlign.Start,
                    style = h2BoldTypography
                )
                Text(
                    text = content,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight(300), textAlign = TextAlign.Start,
                    style = p1Typography
                )
            }
        }
        // The divider carries a test tag so tests can check which items show one.
        if (showDivider) {
            HorizontalDivider(
                modifier = Modifier.testTag("HorizontalDivider"), color =
                    MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}

@Preview
@Composable
fun WelcomePreview() {
    // The preview renders AATheme with empty content, so it shows none of the welcome screen.
    AATheme {}
}
