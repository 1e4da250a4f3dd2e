/*
 * Builds lazy-grid items that count down to a target time. There are two banner layouts (a
 * background, one logo and the countdown) and two fuller cards (a central logo between two
 * circular images, the countdown and a button). The LazyGridScope extensions pick image URLs from
 * a list by title substring and device type, then pass them to a phone or tablet composable. Every
 * layout ends in CountDownUi, which owns four saveable int states, lets CountDownTimer refill them
 * about once a second from a coroutine, and draws each through CountDownItemView. Images load
 * through Coil, with one night-aware placeholder used for both loading and error.
 */
package net.renvivex.android.bo.activity.ui.components

import android.icu.text.DecimalFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.Image
import net.renvivex.android.bo.activity.commons.data.model.ImageType
import net.renvivex.android.bo.activity.commons.data.model.SectionComponent
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.captionHighlightTypography
import net.renvivex.android.bo.activity.theme.color01
import net.renvivex.android.bo.activity.theme.color02
import net.renvivex.android.bo.activity.theme.darkDividerColor
import net.renvivex.android.bo.activity.theme.extraLargeHeading
import net.renvivex.android.bo.activity.theme.liveRed01Color
import net.renvivex.android.bo.activity.theme.newsBlue01Color
import net.renvivex.android.bo.activity.theme.newsBlue02Blue
import net.renvivex.android.bo.activity.theme.p2Typography
import net.renvivex.android.bo.activity.theme.whiteColor
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.utils.PlaceHolder
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.LocalDateTime

/**
 * Adds one item that spans two grid columns. Logo and background follow the same rule, split on
 * whether the title contains "logo" as a case-sensitive substring: the first image in list order
 * whose type equals the tablet or mobile type for isTablet wins. Any title containing "logo" falls
 * in the logo group here, including the more specific titles that usCountDownUi looks for.
 */
fun LazyGridScope.usCountDownBannerUi(
    isTablet: Boolean,
    isNight: Boolean,
    sectionComponent: SectionComponent,
    images: List<Image>
) {
    item(span = { GridItemSpan(2) }) {
        // A missing match gives an empty string rather than null, so both composables always
        // receive a non-null URL.
        val logoUrl = images.filter { it.title.contains("logo") }
            .firstOrNull { it.type == if (isTablet) ImageType.Tablet.type else ImageType.Mobile.type }
            ?.url ?: ""

        // Matches on type among images whose title does not contain "logo", so list order decides
        // which of those becomes the background. No match gives an empty URL, which leaves the
        // painter to show the placeholder.
        val backgroundUrl = images.filterNot { it.title.contains("logo") }
            .firstOrNull { it.type == if (isTablet) ImageType.Tablet.type else ImageType.Mobile.type }
            ?.url ?: ""

        // The 20dp horizontal padding sits outside the banner, so the aspect ratios inside are
        // measured against the padded width.
        Box(
            modifier = Modifier
                .padding(horizontal = 20.dp),
            contentAlignment = Alignment.Center
        ) {
            if (isTablet) UsCountDownBannerTabletUi(
                isNight,
                sectionComponent.countdownDate,
                backgroundUrl,
                logoUrl
            )
            else UsCountDownBannerUi(
                isNight,
                sectionComponent.countdownDate,
                backgroundUrl,
                logoUrl
            )
        }
    }
}

/**
 * Phone banner. Its height is width / 1.5, so a banner 320dp wide is about 213dp tall. The
 * background is cropped to fill and clipped to 4dp corners, and SpaceEvenly splits the leftover
 * height equally around the logo row and the countdown.
 */
@Composable
fun UsCountDownBannerUi(
    isNight: Boolean,
    countdownDate: String?,
    url: String,
    logoUrl: String
) {

    val context = LocalContext.current
    // One placeholder drawable, chosen from the night flag at a 16:9 ratio, serves as both the
    // loading and the error image for every request in this composable.
    val placeHolder = PlaceHolder.AutoRes(
        isNight,
        ImageAspectRatio.Aspect16X9
    ).res

    // The painter is drawn through Modifier.paint rather than as a child, so the background sits
    // behind the column's content and takes the column's size.
    val backgroundImg = rememberAsyncImagePainter(
        model = ImageRequest.Builder(context)
            .data(url)
            .placeholder(placeHolder)
            .error(placeHolder)
            .build()
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.5f)
            .clip(RoundedCornerShape(4.dp))
            .paint(backgroundImg, contentScale = ContentScale.Crop),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            // Equal weights on the two spacers and the logo give each a third of the row. On a
            // 300dp row the logo is 100dp wide and, at 16:9, 56.25dp high.
            Spacer(modifier = Modifier.weight(1f))
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(logoUrl)
                    .placeholder(placeHolder)
                    .error(placeHolder)
                    .build(),
                contentDescription = "logo",
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(16f / 9f)
            )
            Spacer(modifier = Modifier.weight(1f))
        }
        CountDownUi(
            modifier = Modifier.padding(horizontal = 16.dp),
            countdownDate = countdownDate
        )
    }
}

/**
 * Tablet banner. The ratio is 5.36 / 1.6 = 3.35, so a banner 1000dp wide is about 299dp tall.
 * Weights of 2 : 1 : 2 in the logo row leave the logo one fifth of the width.
 */
@Composable
fun UsCountDownBannerTabletUi(
    isNight: Boolean,
    countdownDate: String?,
    url: String,
    logoUrl: String
) {

    val context = LocalContext.current
    val placeHolder = PlaceHolder.AutoRes(
        isNight,
        ImageAspectRatio.Aspect16X9
    ).res

    val backgroundImg = rememberAsyncImagePainter(
        model = ImageRequest.Builder(context)
            .data(url)
            .placeholder(placeHolder)
            .error(placeHolder)
            .build()
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(5.36f / 1.6f)
            .clip(RoundedCornerShape(4.dp))
            .paint(backgroundImg, contentScale = ContentScale.Crop),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            verticalAlignment = Alignment.Top
        ) {
            Spacer(modifier = Modifier.weight(2f))
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(logoUrl)
                    .placeholder(placeHolder)
                    .error(placeHolder)
                    .build(),
                contentDescription = "img1",
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(16f / 9f)
            )
            Spacer(modifier = Modifier.weight(2f))
        }

        Row(
            verticalAlignment = Alignment.Top
        ) {
            Spacer(modifier = Modifier.weight(1f))
            // Weights of 1 : 1.9 : 1 give the countdown 1.9 / 3.9, about 49%, of the row width.
            // SpaceBetween pushes its four boxes to the edges of that span with equal gaps between
            // them.
            CountDownUi(
                modifier = Modifier.weight(1.9f),
                countdownDate = countdownDate,
                horizontalArrangement = Arrangement.SpaceBetween
            )
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Adds a two-column item for the fuller card. Each of the four images is found by its own title
 * substring plus the device type, taking the first match in list order or an empty string when
 * none matches. The background comes from the entry whose title contains the home marker, not from
 * a "not a logo" rule as in the banner.
 */
fun LazyGridScope.usCountDownUi(
    isTablet: Boolean,
    isNight: Boolean,
    sectionComponent: SectionComponent,
    images: List<Image>,
    title: String,
    onClick: () -> Unit
) {
    item(span = { GridItemSpan(2) }) {
        val context = LocalContext.current

        val arabiaLogoUrl =
            images.filter { it.title.contains("us-arabic-logo") }
                .firstOrNull { it.type == if (isTablet) ImageType.Tablet.type else ImageType.Mobile.type }
                ?.url ?: ""

        val firstCandidateImgUrl =
            images.filter { it.title.contains("us-harris-logo") }
                .firstOrNull { it.type == if (isTablet) ImageType.Tablet.type else ImageType.Mobile.type }
                ?.url ?: ""

        val secondCandidateImgUrl =
            images
                .filter { it.title.contains("us-trump-logo") }
                .firstOrNull { it.type == if (isTablet) ImageType.Tablet.type else ImageType.Mobile.type }
                ?.url ?: ""

        val countDownImgUrl =
            images
                .filter { it.title.contains("us-2024-home") }
                .firstOrNull { it.type == if (isTablet) ImageType.Tablet.type else ImageType.Mobile.type }
                ?.url ?: ""

        // isTablet only switches the layout here; both branches receive the same URLs, date, title
        // and click handler.
        if (isTablet) {
            UsCountDownTabletUi(
                isNight,
                sectionComponent.countdownDate,
                countDownImgUrl,
                arabiaLogoUrl,
                firstCandidateImgUrl,
                secondCandidateImgUrl,
                title,
                onClick
            )
        } else {
            UsCountDownUi(
                isNight,
                sectionComponent.countdownDate,
                countDownImgUrl,
                arabiaLogoUrl,
                firstCandidateImgUrl,
                secondCandidateImgUrl,
                title,
                onClick
            )
        }
    }
}

/**
 * Phone card. Padding is applied before aspectRatio, so the 1.23 ratio uses the width left after
 * 20dp on each side: on a 360dp screen the card is 320dp wide and about 260dp tall. The clip and
 * background painter come after the padding, so both stay inside it.
 */
@Composable
fun UsCountDownUi(
    isNight: Boolean,
    countdownDate: String?,
    bgUrl: String,
    logoUrl: String,
    firstCandidateUrl: String,
    secondCandidateUrl: String,
    title: String,
    onClick: () -> Unit
) {

    val context = LocalContext.current
    val placeHolder = PlaceHolder.AutoRes(
        isNight,
        ImageAspectRatio.Aspect16X9
    ).res

    val backgroundImg = rememberAsyncImagePainter(
        model = ImageRequest.Builder(context)
            .data(bgUrl)
            .placeholder(placeHolder)
            .error(placeHolder)
            .build()
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .aspectRatio(1.23f)
            .clip(RoundedCornerShape(4.dp))
            .paint(backgroundImg, contentScale = ContentScale.Crop),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // A 4dp red strip runs across the top, with rounded top corners that match the card's 4dp
        // clip.
        HorizontalDivider(
            modifier = Modifier.clip(
                shape = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)
            ),
            thickness = 4.dp,
            color = liveRed01Color
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start
        ) {
            // Three weight-1 slots split the row into thirds. The two 64dp circular images are
            // pinned to the outer edges, and the logo fills the middle third at 16:9.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .weight(1f),
                    contentAlignment = Alignment.CenterStart
                ) {
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(firstCandidateUrl)
                            .placeholder(placeHolder)
                            .error(placeHolder)
                            .build(),
                        contentDescription = "img1",
                        modifier = Modifier
                            .size(64.dp)
                            .clip(CircleShape)
                    )
                }
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(logoUrl)
                        .placeholder(placeHolder)
                        .error(placeHolder)
                        .build(),
                    contentDescription = "img",
                    modifier = Modifier
                        .weight(1f)
                        .aspectRatio(16f / 9f)
                )
                Box(
                    modifier = Modifier
                        .weight(1f),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(secondCandidateUrl)
                            .placeholder(placeHolder)
                            .error(placeHolder)
                            .build(),
                        contentDescription = "img2",
                        modifier = Modifier
                            .size(64.dp)
                            .clip(CircleShape)
                    )
                }
            }
            Box(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                CountDownUi(
                    countdownDate = countdownDate
                )
            }
            // The container colour is transparent, so the gradient drawn by the background
            // modifier shows through. Because padding comes first in the modifier chain, the 24dp
            // top padding stays outside the gradient.
            Button(
                onClick = onClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp)
                    .background(
                        brush = Brush.verticalGradient(listOf(color01, color02)),
                        shape = RoundedCornerShape(4.dp)
                    ),
                colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The R.string.txt_more_of resource receives title as its format argument.
                    Text(
                        text = stringResource(id = R.string.txt_more_of, title),
                        color = whiteColor,
                        style = p2Typography,
                        fontWeight = FontWeight.W700
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.ic_chevron),
                        contentDescription = "icon",
                        tint = whiteColor
                    )
                }
            }
        }
    }
}

/**
 * Tablet card, sized at width / 2.25. It holds an 8dp strip, a logo fixed at 160x96dp, and a row
 * that takes whatever height weight(1f) leaves after those. That row is centred as a group: two
 * 96dp circles with white borders and the countdown column between them, 32dp apart.
 */
@Composable
fun UsCountDownTabletUi(
    isNight: Boolean,
    countdownDate: String?,
    bgUrl: String,
    logoUrl: String,
    firstCandidateUrl: String,
    secondCandidateUrl: String,
    title: String,
    onClick: () -> Unit
) {

    val context = LocalContext.current
    val placeHolder = PlaceHolder.AutoRes(
        isNight,
        ImageAspectRatio.Aspect16X9
    ).res

    val backgroundImg = rememberAsyncImagePainter(
        model = ImageRequest.Builder(context)
            .data(bgUrl)
            .placeholder(placeHolder)
            .error(placeHolder)
            .build()
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .aspectRatio(2.25f)
            .clip(RoundedCornerShape(4.dp))
            .paint(backgroundImg, contentScale = ContentScale.Crop),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HorizontalDivider(
            modifier = Modifier.clip(
                shape = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)
            ),
            thickness = 8.dp,
            color = liveRed01Color
        )
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(logoUrl)
                .placeholder(placeHolder)
                .error(placeHolder)
                .build(),
            contentDescription = "img",
            modifier = Modifier
                .padding(top = 16.dp)
                .size(width = 160.dp, height = 96.dp)
        )
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(32.dp),
            verticalAlignment = Alignment.Top
        ) {
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(firstCandidateUrl)
                    .placeholder(placeHolder)
                    .error(placeHolder)
                    .build(),
                contentDescription = "img1",
                modifier = Modifier
                    .size(96.dp)
                    .clip(CircleShape)
                    .border(2.dp, whiteColor, CircleShape)
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Measured width of the countdown, applied to the button below it
                var componentWidth by remember { mutableStateOf(0.dp) }
                val density = LocalDensity.current
                // The listener is remembered per density, so recompositions reuse the same lambda.
                // Each layout pass converts the measured pixel width to dp and stores it, and a
                // changed value recomposes the button.
                CountDownUi(
                    modifier = Modifier.onGloballyPositioned(
                        remember(density) {
                            { coordinates: LayoutCoordinates ->
                                componentWidth = with(density) { coordinates.size.width.toDp() }
                            }
                        }
                    ),
                    countdownDate = countdownDate
                )
                // The width starts at 0dp, so the button has no width on the first frame until the
                // countdown has been measured. After that it matches the countdown's width
                // exactly.
                Button(
                    onClick = onClick,
                    modifier = Modifier
                        .width(componentWidth)
                        .background(
                            brush = Brush.verticalGradient(listOf(color01, color02)),
                            shape = RoundedCornerShape(4.dp)
                        ),
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent)
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(id = R.string.txt_more_of, title),
                            color = whiteColor,
                            style = p2Typography,
                            fontWeight = FontWeight.W700
                        )
                        Icon(
                            painter = painterResource(id = R.drawable.ic_chevron),
                            contentDescription = "icon",
                            tint = whiteColor
                        )
                    }
                }
            }
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(secondCandidateUrl)
                    .placeholder(placeHolder)
                    .error(placeHolder)
                    .build(),
                contentDescription = "img2",
                modifier = Modifier
                    .size(96.dp)
                    .clip(CircleShape)
                    .border(2.dp, whiteColor, CircleShape)
            )
        }
    }
}

/**
 * The four states are saveable ints that CountDownTimer writes during every composition, so they
 * mirror its current duration and read as zero until the first tick. A null countdownDate falls
 * back to a fixed built-in ISO timestamp. Whatever string reaches the timer must parse as a Joda
 * DateTime.
 */
@Composable
fun CountDownUi(
    modifier: Modifier = Modifier,
    countdownDate: String? = null,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(8.dp)
) {
    val numOfDays = rememberSaveable { mutableIntStateOf(0) }
    val numOfHours = rememberSaveable { mutableIntStateOf(0) }
    val numOfMinutes = rememberSaveable { mutableIntStateOf(0) }
    val numOfSeconds = rememberSaveable { mutableIntStateOf(0) }

    CountDownTimer(
        countdownDate ?: "2024-11-05T00:00:00Z",
        numOfDays,
        numOfHours,
        numOfMinutes,
        numOfSeconds
    )

    // Children are placed from the start edge, seconds first, so in a right-to-left layout days
    // end up at the left.
    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CountDownItemView(numOfSeconds, stringResource(id = R.string.txt_second))
        CountDownItemView(numOfMinutes, stringResource(id = R.string.txt_minute))
        CountDownItemView(numOfHours, stringResource(id = R.string.txt_hour))
        CountDownItemView(numOfDays, stringResource(id = R.string.txt_day))
    }
}

/**
 * One unit box, 84dp high. Weights of 2 : 1 give the number two thirds of the height and the unit
 * label the rest, about 56dp and 28dp. On phones the box is fixed at 70dp wide and the number row
 * fills it; on tablets the width follows the content plus 16dp of side padding.
 */
@Composable
fun CountDownItemView(numValue: MutableIntState, title: String) {
    // The "00" pattern pads to at least two digits: 5 shows as "05" and 0 as "00", while a day
    // count of 123 stays "123".
    val formatter = DecimalFormat("00")

    Column(
        modifier = Modifier
            .then(if (isTablet()) Modifier else Modifier.width(70.dp))
            .height(84.dp)
            .background(
                newsBlue02Blue,
                shape = RoundedCornerShape(
                    4.dp
                )
            )
            .clip(shape = RoundedCornerShape(4.dp))
            .border(width = 1.dp, color = darkDividerColor),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .background(newsBlue01Color)
                .weight(2f)
                .then(
                    if (isTablet())
                        Modifier.padding(horizontal = 16.dp)
                    else
                        Modifier.fillMaxWidth()
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Reading intValue here subscribes this text to the state, so it recomposes whenever
            // CountDownTimer writes a new value.
            Text(
                text = formatter.format(numValue.intValue).toString(),
                color = whiteColor,
                style = extraLargeHeading,
                fontWeight = FontWeight.W700,
                textAlign = TextAlign.Center
            )
        }
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = title,
                color = whiteColor,
                style = captionHighlightTypography,
                fontWeight = FontWeight.W700,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Turns a target instant into four countdown parts. The ISO string is parsed, shifted into the
 * device's default zone and reduced to a local wall-clock time. That time is then compared with
 * LocalDateTime.now(), which also uses the default zone. A string that Joda cannot parse makes the
 * DateTime constructor throw.
 */
@Composable
fun CountDownTimer(
    dateString: String,
    numDays: MutableIntState,
    numHours: MutableIntState,
    numMinutes: MutableIntState,
    numSeconds: MutableIntState
) {
    val dateTime = DateTime(dateString)
        .withZone(DateTimeZone.getDefault())
        .toLocalDateTime()

    // Holds the remaining time. It is null before the first tick and after the target has passed,
    // and null maps every part to 0.
    val targetTime = remember {
        mutableStateOf<Duration?>(null)
    }
    // Keyed on the parsed LocalDateTime, which Joda compares by value. Recomposing with the same
    // string keeps the running loop, while a new target cancels it and starts another.
    LaunchedEffect(dateTime) {
        while (true) {
            val currentTime = LocalDateTime.now()
            // The loop ends once now is equal to or later than the target. A target already in the
            // past ends it on the first pass, before any duration is set.
            if (!currentTime.isBefore(dateTime)) break
            // Each tick measures from a fresh now, so a delay that runs long skips a second on
            // screen instead of drifting. Both sides are converted back to instants in the default
            // zone before subtracting.
            targetTime.value = Duration(currentTime.toDateTime().millis, dateTime.toDateTime().millis)
            delay(1.toDuration(DurationUnit.SECONDS))
        }
        // Clearing the duration sets all four parts to zero once the target is reached.
        targetTime.value = null
    }

    // Days count whole 24-hour blocks, and the other parts take remainders. For 90,061,000 ms:
    // standardDays is 1, standardHours 25 rem 24 = 1, standardMinutes 1501 rem 60 = 1, and
    // standardSeconds 90061 rem 60 = 1.
    numDays.intValue = targetTime.value?.standardDays?.toInt() ?: 0
    numHours.intValue = ((targetTime.value?.standardHours?.rem(24)) ?: 0).toInt()
    numMinutes.intValue = ((targetTime.value?.standardMinutes?.rem(60)) ?: 0).toInt()
    numSeconds.intValue = ((targetTime.value?.standardSeconds?.rem(60)) ?: 0).toInt()
}

/**
 * Two previews of the tablet card with no image URLs, one on a tablet-sized device profile and one
 * on the default device.
 */
@Preview(
    showBackground = true,
    device = Devices.PIXEL_C
)
@Preview(
    showBackground = true
)
@Composable
fun PreviewUsCountDownUi() {
    AATheme {
        UsCountDownTabletUi(
            isNight = false,
            countdownDate = "2024-11-05T00:00:00Z",
            bgUrl = "",
            logoUrl = "",
            firstCandidateUrl = "",
            secondCandidateUrl = "",
            title = "2024 us election",
            onClick = {}
        )
    }
}
