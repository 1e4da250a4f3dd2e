/*
 * Builds in-memory fixtures of the news data model for tests. Some fixtures are assembled by hand
 * from placeholder values. Others are parsed with Gson from the JSON files returned by
 * MockServerDispatcher.getJsonContent. Composite fixtures, such as article and episode heads and
 * section-component maps, take the first parsed article or episode and copy its fields, so they
 * need articles.json and sections.json to hold at least one item. Every call to a parsing function
 * creates a new Gson and re-reads its file. The exception is getArticleComponentAndRelations,
 * which hands out one instance built when the file loads.
 */
package net.renvivex.android.bo.activity.commons.utils.test

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import net.renvivex.android.bo.activity.commons.data.model.Article
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndRelations
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndVideo
import net.renvivex.android.bo.activity.commons.data.model.ArticleComponent
import net.renvivex.android.bo.activity.commons.data.model.ArticleComponentAndRelations
import net.renvivex.android.bo.activity.commons.data.model.ArticleHead
import net.renvivex.android.bo.activity.commons.data.model.Articles
import net.renvivex.android.bo.activity.commons.data.model.Audio
import net.renvivex.android.bo.activity.commons.data.model.Breaking
import net.renvivex.android.bo.activity.commons.data.model.Episode
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndRelations
import net.renvivex.android.bo.activity.commons.data.model.EpisodeComponent
import net.renvivex.android.bo.activity.commons.data.model.EpisodeHead
import net.renvivex.android.bo.activity.commons.data.model.Episodes
import net.renvivex.android.bo.activity.commons.data.model.Image
import net.renvivex.android.bo.activity.commons.data.model.ImageType
import net.renvivex.android.bo.activity.commons.data.model.Location
import net.renvivex.android.bo.activity.commons.data.model.OtherLive
import net.renvivex.android.bo.activity.commons.data.model.Program
import net.renvivex.android.bo.activity.commons.data.model.ProgramAndImages
import net.renvivex.android.bo.activity.commons.data.model.Section
import net.renvivex.android.bo.activity.commons.data.model.SectionAndSubSections
import net.renvivex.android.bo.activity.commons.data.model.SectionComponent
import net.renvivex.android.bo.activity.commons.data.model.SectionComponentAndImages
import net.renvivex.android.bo.activity.commons.data.model.Source
import net.renvivex.android.bo.activity.commons.data.model.SourceAndImage
import net.renvivex.android.bo.activity.commons.data.model.Stream
import net.renvivex.android.bo.activity.commons.data.model.Tag
import net.renvivex.android.bo.activity.commons.utils.DataType

/**
 * Built once when the file loads and shared by every caller of getArticleComponentAndRelations, so
 * a test that mutates its lists or fields affects later tests. The two images differ only in their
 * first argument (572 vs 573) and repeat the component's uuid 4239 twice.
 */
private val articleComponentAndRelations = ArticleComponentAndRelations(
    articleComponent = ArticleComponent(
      languageBlock = "",
      type = "video-paragraph",
      publishedDate = "",
      datauuid = "811253c2-e66f-4e7e-82e7-b9b79f9d68c7",
      title = "",
      video = "",
      description = "الشارع الإسرائيلي منقسم والكنيست يشهد تجاذبات سياسية حول التعديلات القضائية",
      number = "",
      bold = "",
      videoSrc = "https://vid.newsportal.example/videos/2023/07/24/16255460801_20230724_wildmoka_wm-h264-mp4-encoding/video.mp4",
      uuid = 4239,
      embedCode = "",
      runTime = "",
      relatedContent = "",
      publicationDate = "",
      quote = "",
      text = "",
      p = "hello",
      loadingNum = "",
      caption = "",
      credit = "",
      author = "test",
      authorTitle = "testing",
      order = 6,
      items = emptyList(),
      parentUuid = null,
      listItems = arrayListOf()
    ),
    images = listOf(
      Image(
        572,
        null,
        null,
        "0",
        "0",
        null,
        null,
        4239,
        4239,
        "",
        "الشارع الإسرائيلي منقسم.. والكنيست يشهد تجاذبات سياسية حول التعديلات القضائية",
        ImageType.MainImage,
        "",
        "https://vid.newsportal.example/images/2023/07/24/c6a2d1f9-b0c7-4619-9068-ca95e302fa5b/c6a2d1f9-b0c7-4619-9068-ca95e302fa5b.jpg",
        listOf(),
        "https://vid.newsportal.example/images/2023/07/24/c6a2d1f9-b0c7-4619-9068-ca95e302fa5b/c6a2d1f9-b0c7-4619-9068-ca95e302fa5b.jpg",
        "https://vid.newsportal.example/images/2023/07/24/c6a2d1f9-b0c7-4619-9068-ca95e302fa5b/c6a2d1f9-b0c7-4619-9068-ca95e302fa5b.jpg",
        "https://vid.newsportal.example/images/2023/07/24/c6a2d1f9-b0c7-4619-9068-ca95e302fa5b/c6a2d1f9-b0c7-4619-9068-ca95e302fa5b.jpg",
        "https://vid.newsportal.example/images/2023/07/24/c6a2d1f9-b0c7-4619-9068-ca95e302fa5b/c6a2d1f9-b0c7-4619-9068-ca95e302fa5b.jpg",
        "https://vid.newsportal.example/images/2023/07/24/c6a2d1f9-b0c7-4619-9068-ca95e302fa5b/c6a2d1f9-b0c7-4619-9068-ca95e302fa5b.jpg"
      ),
      Image(
        573,
        null,
        null,
        "0",
        "0",
        null,
        null,
        4239,
        4239,
        "",
        "الشارع الإسرائيلي منقسم.. والكنيست يشهد تجاذبات سياسية حول التعديلات القضائية",
        ImageType.MainImage,
        "",
        "https://vid.newsportal.example/images/2023/07/24/c6a2d1f9-b0c7-4619-9068-ca95e302fa5b/c6a2d1f9-b0c7-4619-9068-ca95e302fa5b.jpg",
        listOf(),
        "https://vid.newsportal.example/images/2023/07/24/c6a2d1f9-b0c7-4619-9068-ca95e302fa5b/c6a2d1f9-b0c7-4619-9068-ca95e302fa5b.jpg",
        "https://vid.newsportal.example/images/2023/07/24/c6a2d1f9-b0c7-4619-9068-ca95e302fa5b/c6a2d1f9-b0c7-4619-9068-ca95e302fa5b.jpg",
        "https://vid.newsportal.example/images/2023/07/24/c6a2d1f9-b0c7-4619-9068-ca95e302fa5b/c6a2d1f9-b0c7-4619-9068-ca95e302fa5b.jpg",
        "https://vid.newsportal.example/images/2023/07/24/c6a2d1f9-b0c7-4619-9068-ca95e302fa5b/c6a2d1f9-b0c7-4619-9068-ca95e302fa5b.jpg",
        "https://vid.newsportal.example/images/2023/07/24/c6a2d1f9-b0c7-4619-9068-ca95e302fa5b/c6a2d1f9-b0c7-4619-9068-ca95e302fa5b.jpg"
      )
    ),
    texts = listOf()
  )

/**
 * Yields 20 items numbered 1 to 20, for example uuid1/text1 up to uuid20/text20, all with the same
 * creation date and the positional flag set to true.
 */
fun getBreakingNews(): List<Breaking> = (1..20).map {
  Breaking(
    uuid = "uuid$it",
    text = "text$it",
    creationDate = "2023-06-18T21:13:04Z",
    true
  )
}


/**
 * The anonymous TypeToken subclass keeps the element type OtherLive at runtime; without it Gson
 * would erase the type and fill the list with generic maps.
 */
fun getOtherLives(): List<OtherLive> {
  val type = object : TypeToken<List<OtherLive>>() {}.type
  return Gson().fromJson(MockServerDispatcher().getJsonContent("otherLives.json"), type)
}

/**
 * The contentForm "hadath_hero_01" and the data type DataType.EPISODE.type are the only
 * non-placeholder values; the long run of positional nulls fills optional fields in declaration
 * order.
 */
fun getSectionComponent() = SectionComponent(
  uuid = "test",
  contentId = "test",
  contentType = "test",
  contentUrl = "/test",
  contentTitle = "title",
  contentForm = "hadath_hero_01",
  id = "type",
  1,
  null, null, null, null, null,
  null, null, null, null, null,
  null, null, null, null, null,
  emptyList(),
  DataType.EPISODE.type,
  moreTitle = "",
  moreUrl = ""
)

/**
 * A single-entry map whose key wraps the section component with no images and whose value is the
 * one-element list from getArticleAndMultimedia.
 */
fun getSectionComponentAndRelations() = mapOf(
  Pair(
    SectionComponentAndImages(
      sectionComponent = getSectionComponent(),
      images = emptyList()
    ), getArticleAndMultimedia()
  )
)

/**
 * Same pairing as above but keyed by the bare SectionComponent; each call builds a new component
 * and re-parses articles.json and sections.json.
 */
fun getSectionComponentsAndRelations() = mapOf(Pair(getSectionComponent(), getArticleAndMultimedia()))

/**
 * Maps the component to a one-element list holding the first parsed program with no images.
 */
fun getSectionComponentProgramAndImages() = mapOf(Pair(getSectionComponent(), listOf(getProgramAndImage())))

fun getSectionComponentAndRelationsEpisodes() = mapOf(Pair(getSectionComponent(), getEpisodeAndMultimedia()))

/**
 * Unlike getSectionComponentAndRelationsEpisodes, the value here is a list of full
 * EpisodeAndRelations rather than EpisodeAndMultimedia heads.
 */
fun getSectionComponentsAndRelationsEpisodes() =
  mapOf(Pair(getSectionComponent(), listOf(getEpisodeAndRelations())))

/**
 * The first parsed section becomes the parent, and the whole list, including that same first
 * section, becomes its subsections; an empty sections.json makes first() throw
 * NoSuchElementException.
 */
fun getSectionAndSubSections(): SectionAndSubSections {
  return SectionAndSubSections(getSection().first(), getSection())
}




/**
 * Returns the same shared instance on every call rather than a copy.
 */
fun getArticleComponentAndRelations(): ArticleComponentAndRelations {
  return articleComponentAndRelations
}

/**
 * Wraps the first parsed article with one region ("test"/"label") and ten tags, tag1 to tag10;
 * every other relation is empty or null.
 */
fun getArticleAndRelations(): ArticleAndRelations {
  return ArticleAndRelations(
    article = getArticles().first(),
    null,
    images = emptyList(),
    null,
    sources = emptyList(),
    regions = listOf(Location("test", "label")),
    tags = (1..10).map { Tag(name = "tag$it") },
    componentRelations = emptyList(),
    null
  )
}
/**
 * Wraps the first parsed episode with every relation empty or null.
 */
fun getEpisodeAndRelations(): EpisodeAndRelations {
  return EpisodeAndRelations(
    episode = getEpisodes().first(),
    null,
    emptyList(),
    null,
    emptyList(),
    null,
    null
  )
}

/**
 * Produces six entries with identical content, because the range index is unused. Each iteration
 * calls getArticles and getSection again, so both files are parsed six times each.
 */
fun getArticlesAndMultimedia(): List<ArticleAndMultimedia> =
  (1..6).map {
    ArticleAndMultimedia(
      article = getArticles().first().run {
        ArticleHead(
          uuid, type, gaSection, gaSubSection,
          screenName, title, subtitle, kicker,
          canonicalUrl, updatedDate, publishedDate, getSection().map { it.path },
          breaking = true, videoType = "youtube", "", "",
          editorsChoiceArticle = 0, list = emptyList(), media_pool_id = "",
          provider = "test", label = "", image = null
        )
      },
      null,
      images = emptyList(),
      null,
      null,
      imageSources = emptyList()
    )
  }

/**
 * A source with no image attached.
 */
fun getImageSource(): SourceAndImage = SourceAndImage(
  source = Source(
    "test", "name", "descripation", "source"
  ),
  null
)
/**
 * Placeholder audio whose last positional value is 0L and whose third field is null.
 */
fun getAudio(): Audio = Audio(
  "test",
  "articleId",
  null,
  "title",
  "",
  0L
)
/**
 * Builds the same head as getArticleAndMultimedia, using named arguments, and pairs it with a null
 * video.
 */
fun getNavigationArticle(): ArticleAndVideo {
  return ArticleAndVideo(
    article = getArticles().first().run {
      ArticleHead(
        uuid = uuid,
        type = type,
        gaSection = gaSection,
        gaSubSection = gaSubSection,
        screenName = screenName,
        title = title,
        subtitle = subtitle,
        kicker = kicker,
        canonicalUrl = canonicalUrl,
        updatedDate = updatedDate,
        publishedDate = publishedDate,
        path = getSection().map { it.path },
        breaking = true,
        videoType = "youtube",
        "",
        "",
        editorsChoiceArticle = 0,
        list = emptyList(),
        media_pool_id = "",
        provider = "test",
        label = "",
        image = null
      )
    },
    video = null
  )
}
/**
 * The single-item form of getArticlesAndMultimedia; the head copies the first article's identity
 * and text fields and forces breaking true and video type youtube.
 */
fun getArticleAndMultimedia(): List<ArticleAndMultimedia> {
  return listOf(
    ArticleAndMultimedia(
      article = getArticles().first().run {
        ArticleHead(
          uuid, type, gaSection, gaSubSection,
          screenName, title, subtitle, kicker,
          canonicalUrl, updatedDate, publishedDate, getSection().map { it.path },
          breaking = true, videoType = "youtube", "", "",
          editorsChoiceArticle = 0, list = emptyList(), media_pool_id = "",
          provider = "test", label = "", image = null
        )
      },
      null,
      images = emptyList(),
      null,
      null,
      imageSources = emptyList()
    )
  )
}



/**
 * Pairs the first episode head with an empty component list.
 */
fun getPairEpisodes() = Pair(
  getEpisodeAndMultimedia().first(),
  emptyList<EpisodeComponent>()
)
/**
 * The !! casts throw NullPointerException if the first parsed episode lacks a type, kicker,
 * canonicalUrl or publishedDate, so articles.json must supply them for episode fixtures.
 */
fun getEpisodeAndMultimedia(): List<EpisodeAndMultimedia> {
  return listOf(
    EpisodeAndMultimedia(
      episode = getEpisodes().first().run {
        EpisodeHead(
          uuid = uuid,
          type = type!!,
          gaSection = gaSection,
          gaSubSection = gaSubSection,
          screenName = screenName,
          title = title,
          subtitle = subtitle,
          kicker = kicker!!,
          canonicalUrl = canonicalUrl!!,
          updatedDate = updatedDate,
          publishedDate = publishedDate!!,
          path = getSection().map { it.path },
          breaking = true,
          videoType = "youtube",
          "",
          "",
          type2 = "test"
        )
      },
      null,
      images = emptyList(),
      null,
      null,
      null
    )
  )
}


fun getSection(): List<Section> {
  val type = object : TypeToken<List<Section>>() {}.type
  return Gson().fromJson(MockServerDispatcher().getJsonContent("sections.json"), type)
}

/**
 * map is used for its side effect: each parsed Program has its channel overwritten with
 * "renvivex", and the same objects are returned.
 */
fun getPrograms(): List<Program> {
  val type = object : TypeToken<List<Program>>() {}.type
  val programs = Gson().fromJson<List<Program>>(MockServerDispatcher().getJsonContent("programs.json"), type)
  return programs.map {
    it.channel = "renvivex"
    it
  }
}

/**
 * Returns the parsed streams unchanged.
 */
fun getStreams(): List<Stream> {
  val type = object : TypeToken<List<Stream>>() {}.type
  val stream = Gson().fromJson<List<Stream>>(MockServerDispatcher().getJsonContent("streams.json"), type)
  return stream
}

fun getArticles(): List<Article> {
  // articles.json holds a wrapper object rather than a bare list, so it is parsed as Articles and
  // its items are returned.
  val type = object : TypeToken<Articles>() {}.type
  val articles =
    Gson().fromJson<Articles>(MockServerDispatcher().getJsonContent("articles.json"), type)
  // onEach mutates each article in place and returns the same list. path falls back to an empty
  // string when an article has no mainSection.
  return articles.items.onEach { article ->
    article.path = article.mainSection?.path ?: ""
  }
}
fun getProgramAndImage(): ProgramAndImages {
  return ProgramAndImages(
    program = getPrograms().get(0),
    images = emptyList()
  )
}
// Episodes are parsed from the same mock JSON as the articles
fun getEpisodes(): List<Episode> {
  // Parsing the same file as Episodes applies the same path normalisation as getArticles, with the
  // empty string when mainSection is missing.
  val type = object : TypeToken<Episodes>() {}.type
  val episodes =
    Gson().fromJson<Episodes>(MockServerDispatcher().getJsonContent("articles.json"), type)
  return episodes.items.onEach { episode ->
    episode.path = episode.mainSection?.path ?: ""
  }
}

/**
 * Returns the whole wrapper rather than its items. In addition to the path normalisation, every
 * item is flagged as an editor's choice.
 */
fun getArticlesResponse(): Articles {
  val type = object : TypeToken<Articles>() {}.type
  val articles =
    Gson().fromJson<Articles>(MockServerDispatcher().getJsonContent("articles.json"), type)
  // The list returned by onEach is discarded; only the in-place changes to the items matter.
  articles.items.onEach { article ->
    article.path = article.mainSection?.path ?: ""
    article.editorsChoice = true
  }
  return articles
}

/**
 * The episode counterpart of getArticlesResponse; the local named articles holds an Episodes
 * wrapper.
 */
fun getEpisodesResponse(): Episodes {
  val type = object : TypeToken<Episodes>() {}.type
  val articles =
    Gson().fromJson<Episodes>(MockServerDispatcher().getJsonContent("articles.json"), type)
  articles.items.onEach { episode ->
    episode.path = episode.mainSection?.path ?: ""
    episode.editorsChoice = true
  }
  return articles
}

/**
 * The function is inline with a reified T, so the TypeToken captures the caller's full generic
 * type, for example List<Section>, instead of an erased one. Malformed JSON makes Gson throw.
 */
inline fun <reified T : Any> parseObject(data: String): T {
  val type = object : TypeToken<T>() {}.type
  return Gson().fromJson(data, type)
}
