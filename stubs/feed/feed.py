#!/usr/bin/env python3
# Stand-in for the news feed API that the app reads (AaNewsService), which cannot be had here.
# Every answer is computed from the JSON files in data/: article pages and lookups, searches,
# section layouts, navigation, programs and episodes, live streams, breaking news and presenter
# scripts. Media paths "/media/..." in the data are rewritten to absolute URLs on this server,
# which serves small generated placeholder files for them (videos as short audio-only media that
# Media3 plays). Python 3 standard library only.
#
# Usage: python3 feed.py [PORT]     (no PORT or 0: a free port is chosen; binds 127.0.0.1 only)

import hashlib
import json
import os
import re
import struct
import sys
import zlib
from datetime import datetime, timedelta, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

DATA_DIR = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")
WEB = "https://www.newsportal.example"  # the app's web site base (utils/Constants.kt)
LAYOUT = "mob"  # Section.layout; the app requests section/layout/{layout}{path}
RATIOS = ("1x1", "3x4", "4x3", "16x9")
NOW = datetime.now(timezone.utc).replace(microsecond=0)  # data dates are "now minus N hours"


class HttpError(Exception):
    def __init__(self, status, message):
        super().__init__(message)
        self.status = status


def load(name):
    with open(os.path.join(DATA_DIR, name), encoding="utf-8") as f:
        return json.load(f)


def iso(dt):
    return dt.strftime("%Y-%m-%dT%H:%M:%SZ")


def ms(dt):
    return int(dt.timestamp() * 1000)


def slugify(text):
    return re.sub(r"[^a-z0-9]+", "-", text.lower()).strip("-")


def image(name, title="", extra=()):
    base = "/media/img/" + name
    return {"id": 0, "title": title, "type": "image", "url": base + ".png",
            "imageUrls": [{"ratio": r, "url": "%s-%s.png" % (base, r)} for r in RATIOS + tuple(extra)]}


def themes(rgb):
    def theme(main):
        return {"section": main, "kicker1": main, "kicker2": "90,90,90", "kicker3": "140,140,140",
                "hyperlink": main}
    night = ",".join(str(min(255, int(c) + 60)) for c in rgb.split(","))
    return {"light": theme(rgb), "night": theme(night), "coverage": theme("200,16,46")}


def hex_color(rgb):
    return "#%02x%02x%02x" % tuple(int(c) for c in rgb.split(","))


def number(text, name, low, high):
    try:
        value = int(text)
    except ValueError:
        raise HttpError(400, "%s must be a number" % name)
    if not low <= value <= high:
        raise HttpError(400, "%s out of range" % name)
    return value


class Feed:
    """All data, loaded and expanded once at start."""

    def __init__(self):
        self.locations = load("locations.json")
        self.authors = {a["uuid"]: a for a in load("authors.json")}
        self.live = load("live.json")
        self.breaking_raw = load("breaking.json")
        self.presenter_raw = load("presenter.json")
        self.layouts = load("layouts.json")
        self.sections = {}  # path -> section dict (top and sub)
        self.top = [self.section_obj(s, None) for s in load("sections.json")]
        raw_programs = load("programs.json")
        self.prog_raw = {p["uuid"]: p for p in raw_programs}
        raw_articles = load("articles.json")
        raw_episodes = load("episodes.json")
        self.raw = {a["uuid"]: a for a in raw_articles + raw_episodes}
        self.items, self.meta, self.by_uuid = [], {}, {}
        for a in raw_articles + raw_episodes:
            item = self.item_obj(a)
            self.items.append(item)
            self.by_uuid[item["uuid"]] = item
        self.programs = [self.program_obj(p) for p in sorted(raw_programs, key=lambda p: p["order"])]
        self.prog_by_uuid = {p["uuid"]: p for p in self.programs}
        self.prog_by_path = {p["path"]: p for p in self.programs}

    # ---- sections ----

    def section_obj(self, raw, parent):
        rgb = raw.get("rgb") or parent["colorRGB"]
        path = raw["path"]
        # home tabs are the top-level rows with viewType "section" and showOnCar 0 (SectionDao.getSections)
        inherited = (parent or {}).get("viewType")
        view_type = raw.get("viewType") or ("section" if parent is None else inherited if inherited != "section" else "news")
        sec = {
            "path": path, "endpoint": "/page" + path, "layout": LAYOUT,
            "parentSectionId": parent["path"] if parent else None,
            "category": raw.get("category") or (parent or {}).get("category") or "news",
            "screenName": path, "viewType": view_type,
            "contentType": raw.get("contentType") or (parent or {}).get("contentType") or "article",
            "title": raw["title"], "color": hex_color(rgb), "colorRGB": rgb,
            "nightColorRGB": themes(rgb)["night"]["section"], "grouped": False,
            "showOnWatch": raw.get("watch", False), "showOnCar": False,
            "showInNavigation": True, "showInSectionTabs": raw.get("tabs", parent is None),
            "gaSection": parent["title"] if parent else raw["title"],
            "gaSubSection": raw["title"] if parent else "",
            "image": "/media/img/section-%s.png" % slugify(path),
            "imgUrl": "/media/img/section-%s-16x9.png" % slugify(path),
            "imgUrlT": "/media/img/section-%s-4x3.png" % slugify(path),
            "themes": themes(rgb), "theme": "special" if raw.get("category") == "special" else "default", "sections": [], "components": [],
        }
        self.sections[path] = sec
        sec["sections"] = [self.section_obj(s, sec) for s in raw.get("sections", [])]
        return sec

    def program_section(self, raw_prog):
        """A program page behaves as a section under the video section."""
        parent = self.sections[raw_prog["path"].rsplit("/", 1)[0]]
        sec = dict(parent, path=raw_prog["path"], endpoint="/page" + raw_prog["path"],
                   parentSectionId=parent["path"], title=raw_prog["title"], screenName=raw_prog["path"],
                   gaSection=parent["gaSection"], gaSubSection=raw_prog["title"], sections=[], components=[])
        return sec

    def main_section(self, path):
        sec = self.sections.get(path)
        if sec is None:  # a program path
            sec = self.program_section(next(p for p in self.prog_raw.values() if p["path"] == path))
        return {"path": sec["path"], "title": sec["title"], "color": sec["color"],
                "colorRGB": sec["colorRGB"], "theme": sec["theme"], "themes": sec["themes"]}

    def known_path(self, path):
        return path in self.sections or any(p["path"] == path for p in self.prog_raw.values())

    # ---- articles and episodes ----

    def main_path(self, raw):
        return self.prog_raw[raw["program"]]["path"] if "program" in raw else raw["section"]

    def canonical(self, raw):
        return "%s%s/%s" % (WEB, self.main_path(raw), raw["slug"])

    def source_obj(self, uuid):
        a = self.authors[uuid]
        return {"uuid": uuid, "name": a["name"], "description": a["description"], "source": a["source"],
                "image": image(a["img"], a["name"]) if a.get("img") else None}

    def video_obj(self, name, title, duration, poster):
        return {"id": 0, "url": "/media/video/%s.mp4" % name, "urlHls": "/media/video/%s/master.m3u8" % name,
                "stereoUrl": "/media/audio/%s-stereo.wav" % name, "teaserUrl": "/media/video/%s-teaser.mp4" % name,
                "title": title, "duration": duration, "image": image(poster, title), "width": 1280, "height": 720,
                "subtitles": [{"lang": "en", "label": "English", "url": "/media/subs/%s-en.vtt" % name}]}

    def body_obj(self, c, raw):
        out = {k: v for k, v in c.items() if k not in ("images", "list", "link", "video", "withImage")}
        out["id"] = 0
        if "images" in c:
            out["images"] = [image(n, c.get("title", "")) for n in c["images"]]
        if "list" in c:
            out["list"] = []
            for i, x in enumerate(c["list"]):
                x = {"text": x} if isinstance(x, str) else x
                url = self.canonical(self.raw[x["link"]]) if "link" in x else x.get("url")
                out["list"].append({"id": 0, "text": x["text"], "url": url, "order": i})
        if c["type"] == "video-paragraph":
            v = self.video_obj(c["video"], c.get("title", ""), c.get("duration", 0), c["video"])
            out.update(url=v["url"], urlHls=v["urlHls"], width=1280, height=720,
                       images=[v["image"]], uuid=raw["uuid"] + "-" + c["video"])
        if "link" in c:
            target = self.raw[c["link"]]
            out.update(uuid=target["uuid"], url=self.canonical(target), shortUrl="%s/s/%s" % (WEB, target["uuid"]))
            out.setdefault("text", out.get("text") or target["title"])
            if c["type"] != "a":
                out.update(title=target["title"], kickerTitle=target.get("kicker", ""))
                out["images"] = [image(target["img"][0], target["title"])] if c.get("withImage") else []
        return out

    def item_obj(self, a):
        episode = "program" in a
        prog = self.prog_raw[a["program"]] if episode else None
        path = self.main_path(a)
        sec = self.main_section(path)
        published = NOW - timedelta(hours=a["ageHours"])
        updated = published + timedelta(minutes=10) if a["ageHours"] > 0.2 else published
        if updated > NOW:
            updated = NOW
        top_title = self.sections[path].get("gaSection") if path in self.sections else "Video"
        sub_title = self.sections[path].get("gaSubSection") if path in self.sections else prog["title"]
        title = a["title"]
        imgs = [image(n, a.get("caption", title)) for n in a.get("img", [])]
        kind = ("podcast" if prog["kind"] == "podcast" else "episode") if episode else a.get("type", "article")
        item = {
            "uuid": a["uuid"], "path": path, "type": kind, "layout": a.get("layout", "article"),
            "gaSection": top_title, "gaSubSection": sub_title, "mainSection": sec,
            "sections": [path] + a.get("also", []), "screenName": "%s/%s" % (path, a["slug"]),
            "sectionClr": sec["colorRGB"], "title": title, "subtitle": a.get("subtitle"),
            "kicker": a.get("kicker", prog["title"] if prog else None), "canonicalUrl": self.canonical(a),
            "shortUrl": "%s/s/%s" % (WEB, a["uuid"]), "caption": a.get("caption"), "images": imgs,
            "video": None, "youtubeId": a.get("youtubeId"),
            "sources": [self.source_obj(u) for u in a.get("authors", [])],
            "audio": None, "audioSpeech": None,
            "body": [self.body_obj(c, a) for c in a.get("body", [])],
            "locations": [{"name": n, "label": self.locations[n]} for n in a.get("locations", [])],
            "isTrending": "trending" in a.get("flags", []), "isFactCheck": "factCheck" in a.get("flags", []),
            "isBreaking": "breaking" in a.get("flags", []), "isLive": "live" in a.get("flags", []),
            "isEditorsChoice": False, "isSaved": False,
            "updatedDate": iso(updated), "publishedDate": iso(published),
            "updatedDateLong": str(ms(updated)), "publishedDateLong": str(ms(published)),
            "tags": a.get("tags", []), "overViewTitle": (a.get("overview") or [None, None])[0],
            "overViewDesc": (a.get("overview") or [None, None])[1], "adUnit": path + "/article",
            "hasBody": bool(a.get("body")), "socialType": None, "socialLink": None,
            "viewCount": a.get("views", 0),
            "highlights": [{"title": h["title"], "date": iso(NOW - timedelta(hours=h["ageHours"]))}
                           for h in a.get("highlights", [])] or None,
            "liveStream": a.get("liveStream"),
        }
        if "video" in a:
            v = a["video"]
            item["video"] = self.video_obj(v["name"], title, v["duration"], a["img"][0])
        if "audio" in a:
            item["audio"] = {"uuid": a["uuid"] + "-audio", "title": title,
                             "fileUrl": "/media/audio/%s.wav" % a["uuid"], "duration": a["audio"]}
        if "speech" in a:
            item["audioSpeech"] = {"uuid": a["uuid"] + "-speech", "title": title,
                                   "fileUrl": "/media/audio/%s-speech.wav" % a["uuid"], "duration": a["speech"]}
        if episode:
            item["sections"].append(path.rsplit("/", 1)[0])
            item.update(programId=prog["uuid"], showInNavigation=False, publishedDateTimestamp=ms(published),
                        tracking={"uuid": a["uuid"], "id": a["uuid"], "site": "en",
                                  "eventCounts": {"LIKE": a.get("likes", 0), "SHARE": a.get("shares", 0),
                                                  "VIEW": a.get("views", 0)}})
        if kind == "opinion":
            cls = "view"
        elif item["video"] or kind == "video":
            cls = "video"
        else:
            cls = "podcast" if kind == "podcast" else "news"
        words = [title, a.get("subtitle", ""), a.get("kicker", ""), " ".join(a.get("tags", []))]
        words += [c.get("text", "") + " " + c.get("title", "") for c in a.get("body", [])]
        words += [s["name"] for s in item["sources"]] + [loc["label"] for loc in item["locations"]]
        self.meta[a["uuid"]] = {
            "dt": published, "upd": updated, "kind": "episode" if episode else "article", "class": cls,
            "flags": set(a.get("flags", [])), "views": a.get("views", 0), "likes": a.get("likes", 0),
            "title_lc": title.lower(), "text_lc": " ".join(words).lower(),
            "paths": item["sections"], "program": prog["uuid"] if prog else None,
            "short": "/s/" + a["uuid"], "canon": urlsplit(item["canonicalUrl"]).path,
        }
        return item

    # ---- programs ----

    def program_obj(self, p):
        eps = [i for i in self.items if self.meta[i["uuid"]]["program"] == p["uuid"]]
        newest = max((self.meta[e["uuid"]]["dt"] for e in eps), default=None)
        img = p["img"]
        return {
            "uuid": p["uuid"], "channel": p["channel"], "path": p["path"], "title": p["title"],
            "description": p["description"], "endpoint": p["path"], "gaSection": "Video",
            "gaSubSection": p["title"], "mainScreen": p["path"], "screenName": p["path"],
            "image": image(img, p["title"]), "promoImage": image(img + "-promo", p["title"], ("11x3",)),
            "tvPromoImage": image(img + "-tv", p["title"]), "titleImage": image(img + "-title", p["title"]),
            "logoImageTransparent": image(img + "-logo", p["title"]),
            "logoBackgroundImage": image(img + "-logo-bg", p["title"]),
            "backgroundImage": image(img + "-bg", p["title"]),
            "startTime": None, "endTime": None, "timingName": p["timing"], "live": False,
            "layoutEndpoint": "/page" + p["path"], "category": p["category"], "categoryLabel": p["categoryLabel"],
            "hasNewEpisodes": bool(newest and NOW - newest < timedelta(hours=48)),
            "shortUrl": WEB + p["path"],
            "socialLinks": [{"iconUrl": "/media/img/icon-share.png", "url": WEB + p["path"], "title": "Share"}],
            "order": p["order"],
        }

    def select_programs(self, spec):
        if spec is None:
            return None
        if isinstance(spec, list):
            return [self.prog_by_uuid[u] for u in spec]
        return [p for p in self.programs if spec == "all" or self.prog_raw[p["uuid"]]["kind"] == spec]

    # ---- selection helpers ----

    def newest(self, items):
        return sorted(items, key=lambda i: self.meta[i["uuid"]]["dt"], reverse=True)

    def in_section(self, path, include_sub=True):
        prefix = path.rstrip("/") + "/"
        return [i for i in self.items if any(
            p == path or (include_sub and p.startswith(prefix)) for p in self.meta[i["uuid"]]["paths"])]

    def section_items(self, rest):
        """Items under a section path; a bare site name ("/en") means the whole site."""
        path = "/" + rest.strip("/")
        if self.known_path(path):
            return path, self.in_section(path)
        if "/" not in rest.strip("/") and rest.strip("/"):
            return path, list(self.items)
        raise HttpError(404, "unknown section path " + path)

    def sort(self, items, column, order):
        column, order = (column or "").strip(), (order or "").strip().upper()
        if column.upper() in ("ASC", "DESC"):
            column, order = "", column.upper()
        keys = {"viewcount": "views", "likecount": "likes"}
        key = keys.get(column.lower(), "dt")
        if column.lower() == "title":
            return sorted(items, key=lambda i: i["title"].lower(), reverse=order == "DESC")
        return sorted(items, key=lambda i: self.meta[i["uuid"]][key], reverse=order != "ASC")

    def select(self, src):
        arts = [i for i in self.items if self.meta[i["uuid"]]["kind"] == "article"]
        eps = [i for i in self.items if self.meta[i["uuid"]]["kind"] == "episode"]
        if src.startswith("/"):
            return self.newest(self.in_section(src))
        if src.startswith("episodesOf:"):
            return self.newest([e for e in eps if self.meta[e["uuid"]]["program"] == src.split(":", 1)[1]])
        flag = {"editorsChoice": "editorsChoice", "trending": "trending"}.get(src)
        if flag:
            return self.newest([i for i in arts if flag in self.meta[i["uuid"]]["flags"]])
        if src in ("opinion", "timeline", "infographic"):
            return self.newest([i for i in arts if i["type"] == src])
        if src == "video":
            return self.newest([i for i in arts if self.meta[i["uuid"]]["class"] == "video"])
        if src == "mostViewedVideo":
            vids = [i for i in self.items if self.meta[i["uuid"]]["class"] == "video"]
            return sorted(vids, key=lambda i: self.meta[i["uuid"]]["views"], reverse=True)
        if src == "episodes":
            return self.newest(eps)
        if src in ("daily", "weekly", "monthly"):
            days = {"daily": 1, "weekly": 7, "monthly": 30}[src]
            recent = [i for i in arts if NOW - self.meta[i["uuid"]]["dt"] <= timedelta(days=days)]
            return sorted(recent, key=lambda i: self.meta[i["uuid"]]["views"], reverse=True)
        return self.newest(arts)  # "latest"

    # ---- section layouts ----

    def default_layout(self, sec):
        p, t = sec["path"], sec["title"]
        return [{"code": "hero_01", "title": t, "from": p, "count": 1},
                {"code": "listing_01", "title": t, "from": p, "skip": 1, "count": 4},
                {"code": "ads_01", "title": "", "adUnit": p + "/mid", "adTypeMobileAndroid": "banner",
                 "adTypeTabletAndroid": "leaderboard"},
                {"code": "listing_02", "title": "More in " + t, "from": p, "skip": 5, "count": 6}]

    def program_layout(self, raw_prog):
        others = [p["uuid"] for p in self.programs if p["uuid"] != raw_prog["uuid"]]
        listing = "podcast_episode_listing_01" if raw_prog["kind"] == "podcast" else "video_listing_01"
        return [{"code": "program_featured_01", "title": raw_prog["title"], "programs": [raw_prog["uuid"]],
                 "dataType": "program"},
                {"code": listing, "title": "Episodes", "from": "episodesOf:" + raw_prog["uuid"], "count": 20,
                 "path": raw_prog["path"], "dataType": "episode"},
                {"code": "program_listing_03", "title": "You may also like", "programs": others,
                 "dataType": "program"}]

    def component_obj(self, spec, sec, uid, order, parent_uid=None):
        items = []
        if "from" in spec:
            skip = spec.get("skip", 0)
            items = self.select(spec["from"])[skip:skip + spec.get("count", 4)]
        progs = self.select_programs(spec.get("programs"))
        filters = None
        if spec.get("filters"):
            seen = {}
            for p in progs:
                seen.setdefault(p["category"], p["categoryLabel"])
            filters = [{"label": label, "value": value} for value, label in seen.items()]
        comp = {
            "uuid": uid, "sectionId": sec["path"], "sectionComponentId": parent_uid,
            "path": spec.get("path", sec["path"]), "title": spec.get("title", ""), "code": spec["code"],
            "orderType": "latest", "order": order, "adTypeMobileAndroid": spec.get("adTypeMobileAndroid"),
            "adTypeTabletAndroid": spec.get("adTypeTabletAndroid"), "adUnit": spec.get("adUnit"),
            "imgUrl": None, "imgUrlT": None,
            "articles": items, "programs": progs, "subComponents": None, "themes": sec["themes"],
            "gaSection": sec["gaSection"], "gaSubSection": sec["gaSubSection"], "screenName": sec["screenName"],
            "filters": filters, "dataType": spec.get("dataType", "article"),
            "images": [image(n, spec.get("title", "")) for n in spec.get("images", [])],
            "countdownDate": iso(NOW + timedelta(days=spec["countdownDays"])) if "countdownDays" in spec else None,
            "htmlContent": spec.get("htmlContent"),
        }
        if "sub" in spec:
            comp["subComponents"] = [self.component_obj(s, sec, "%s-%d" % (uid, j), order, uid)
                                     for j, s in enumerate(spec["sub"])]
        return comp

    def page(self, sec, specs):
        uid = slugify(sec["path"]) or "root"
        out = dict(sec)
        out["components"] = [self.component_obj(s, sec, "%s-%d" % (uid, i), i) for i, s in enumerate(specs)]
        return out

    def layout_for_path(self, path):
        if path in self.sections:
            sec = self.sections[path]
            return self.page(sec, self.layouts.get(path) or self.default_layout(sec))
        for p in self.prog_raw.values():
            if p["path"] == path:
                return self.page(self.program_section(p), self.program_layout(p))
        raise HttpError(404, "no layout for " + path)


FEED = None


def paged(items, page, ipp, title="", path="", color="", ctype="article"):
    return {"screenName": path, "scode": slugify(path), "contentType": ctype, "title": title, "color": color,
            "itemsPerPage": ipp, "totalNoOfItems": len(items), "pageNumber": page,
            "items": items[page * ipp:(page + 1) * ipp]}


def page_args(page, ipp):
    return number(page, "pageNumber", 0, 100000), number(ipp, "itemsPerPage", 1, 200)


def item_or_404(uuid):
    item = FEED.by_uuid.get(uuid)
    if item is None:
        raise HttpError(404, "unknown uuid " + uuid)
    return item


def search_term(text):
    return text.replace("+", " ").strip()


# ---- handlers: each takes (match groups..., query, body) and returns a JSON-able value ----

def h_before_you_go(site, q, body):
    arts = [i for i in FEED.items if FEED.meta[i["uuid"]]["kind"] == "article"]
    return sorted(arts, key=lambda i: FEED.meta[i["uuid"]]["views"], reverse=True)[:5]


def h_timeline(page, key, q, body):
    page = number(page, "pageNumber", 0, 100000)
    if key in FEED.by_uuid:
        return [FEED.by_uuid[key]] if page == 0 else []
    if key.isdigit():
        ipp = number(key, "itemsPerPage", 1, 200)
        return FEED.select("timeline")[page * ipp:(page + 1) * ipp]
    raise HttpError(404, "unknown uuid " + key)


def h_latest_since(site, since, q, body):
    try:
        if since.isdigit():
            value = int(since)
            dt = datetime.fromtimestamp(value / 1000 if value > 10 ** 11 else value, timezone.utc)
        else:
            dt = datetime.strptime(since, "%Y-%m-%dT%H:%M:%SZ").replace(tzinfo=timezone.utc)
    except (ValueError, OverflowError):
        raise HttpError(400, "lastUpdatedTime must be epoch millis or yyyy-MM-ddTHH:mm:ssZ")
    arts = [i for i in FEED.items if FEED.meta[i["uuid"]]["kind"] == "article"]
    return FEED.newest([i for i in arts if FEED.meta[i["uuid"]]["upd"] > dt])


def h_breaking(site, q, body):
    rows = sorted(FEED.breaking_raw, key=lambda b: b["ageMinutes"])
    return [{"uuid": b["uuid"], "text": b["text"], "date": iso(NOW - timedelta(minutes=b["ageMinutes"]))}
            for b in rows]


def h_editors_choice(site, q, body):
    return FEED.select("editorsChoice")


def h_presenter(site, q, body):
    out = []
    for s in FEED.presenter_raw["list"]:
        out.append({"id": s["id"], "title": s["title"], "script": s["script"],
                    "lastUpdate": iso(NOW - timedelta(hours=s["ageHours"])),
                    "intro": {"url": "/media/video/%s.mp4" % s["intro"],
                              "stereoUrl": "/media/audio/%s-stereo.wav" % s["intro"]},
                    "outro": {"url": "/media/video/%s.mp4" % s["outro"],
                              "stereoUrl": "/media/audio/%s-stereo.wav" % s["outro"]},
                    "watermark": {"url": "/media/img/%s.png" % s["watermark"]}})
    return {"enabled": FEED.presenter_raw["enabled"], "list": out}


def h_by_ref(site, uuids, q, body):
    found = [FEED.by_uuid[u.strip()] for u in uuids.split(",") if u.strip() in FEED.by_uuid]
    if not found:
        raise HttpError(404, "none of the uuids are known")
    return found


def h_by_position(page, ipp, rest, q, body):
    page, ipp = page_args(page, ipp)
    path, items = FEED.section_items(rest)  # editorial (data file) order
    sec = FEED.sections.get(path, {})
    return paged(items, page, ipp, sec.get("title", ""), path, sec.get("colorRGB", ""))


def h_by_url(site, q, body):
    url = q.get("url", "").strip()
    if not url:
        raise HttpError(400, "url query parameter is required")
    path = urlsplit(url if "://" in url else "http://x/" + url.lstrip("/")).path.rstrip("/")
    for item in FEED.items:
        m = FEED.meta[item["uuid"]]
        if path in (m["canon"], m["short"]):
            return item
    raise HttpError(404, "unknown url " + url)


def h_by_uuid(site, uuid, q, body):
    return item_or_404(uuid)


def h_by_author_url(site, page, ipp, rest, q, body):
    page, ipp = page_args(page, ipp)
    slug = rest.strip("/").rsplit("/", 1)[-1]
    for uuid, a in FEED.authors.items():
        if slug in (uuid, slugify(a["name"] or a["source"])):
            return author_items(uuid)[page * ipp:(page + 1) * ipp]
    raise HttpError(404, "unknown author " + rest)


def author_items(uuid):
    return FEED.newest([i for i in FEED.items if any(s["uuid"] == uuid for s in i["sources"])])


def h_by_author(site, uuid, page, ipp, q, body):
    page, ipp = page_args(page, ipp)
    if uuid not in FEED.authors:
        raise HttpError(404, "unknown author " + uuid)
    a = FEED.authors[uuid]
    return paged(author_items(uuid), page, ipp, a["name"] or a["source"], "/en/authors/" + uuid)


def typed(items, kind):
    if kind == "all":
        return items
    return [i for i in items if kind in (i["type"], FEED.meta[i["uuid"]]["class"], FEED.meta[i["uuid"]]["kind"])]


def h_by_section(kind, page, ipp, rest, q, body):
    page, ipp = page_args(page, ipp)
    path, items = FEED.section_items(rest)
    items = FEED.sort(typed(items, kind), q.get("sortColumn"), q.get("sortOrder"))
    sec = FEED.sections.get(path) or FEED.prog_by_path.get(path) or {}
    return paged(items, page, ipp, sec.get("title", ""), path, sec.get("colorRGB", ""), kind)


def h_search_section(kind, page, ipp, rest, q, body):
    page, ipp = page_args(page, ipp)
    path = "/" + rest.strip("/")
    if not FEED.known_path(path):
        raise HttpError(404, "unknown section path " + path)
    include = q.get("includeSubSections", "true").lower() != "false"
    items = FEED.newest(typed(FEED.in_section(path, include), kind))
    return paged(items, page, ipp, "", path, "", kind)


def h_search_field(field, site, page, ipp, term, q, body):
    page, ipp = page_args(page, ipp)
    t = search_term(term).lower()
    if field == "kicker":
        hits = [i for i in FEED.items if (i["kicker"] or "").lower() == t]
    elif field == "tag":
        hits = [i for i in FEED.items if t in (x.lower() for x in i["tags"])]
    else:
        hits = [i for i in FEED.items if any(t in (loc["name"], loc["label"].lower()) for loc in i["locations"])]
    return paged(FEED.newest(hits), page, ipp, search_term(term), "/en/search/%s/%s" % (field, t))


def text_search(query, items):
    """Items whose text has every query word (as a word start), with a relevance score."""
    words = [re.compile(r"\b" + re.escape(t)) for t in search_term(query).lower().split()]
    scored = []
    for i in items:
        m = FEED.meta[i["uuid"]]
        if all(w.search(m["text_lc"]) for w in words):
            scored.append((sum(3 * len(w.findall(m["title_lc"])) + len(w.findall(m["text_lc"])) for w in words), i))
    return scored


def h_keyword(site, page, ipp, query, q, body):
    page, ipp = page_args(page, ipp)
    hits = FEED.newest([i for _, i in text_search(query, FEED.items)])
    return paged(hits, page, ipp, search_term(query), "/en/search/" + search_term(query))


def h_advanced(site, page, ipp, query, q, body):
    page, ipp = page_args(page, ipp)
    f = body if body is not None else {}
    if not isinstance(f, dict):
        raise HttpError(400, "body must be a SearchFilter object")
    days, types, sections = f.get("daysRange"), f.get("contentTypes") or [], f.get("sections") or []
    if (days is not None and not isinstance(days, int)) or not isinstance(types, list) \
            or not isinstance(sections, list):
        raise HttpError(400, "bad SearchFilter")
    items = FEED.items
    if days is not None:
        items = [i for i in items if datetime.now(timezone.utc) - FEED.meta[i["uuid"]]["dt"] <= timedelta(days=days)]
    if types:
        items = [i for i in items if FEED.meta[i["uuid"]]["class"] in types]
    if sections:
        prefixes = [s.rstrip("/") for s in sections]
        items = [i for i in items if any(p == s or p.startswith(s + "/")
                                         for p in FEED.meta[i["uuid"]]["paths"] for s in prefixes)]
    scored = text_search(query, items)
    if q.get("sortColumn") == "relevant":
        scored.sort(key=lambda si: (si[0], FEED.meta[si[1]["uuid"]]["dt"]), reverse=True)
        hits = [i for _, i in scored]
    else:
        hits = FEED.newest([i for _, i in scored])
    return paged(hits, page, ipp, search_term(query), "/en/search/" + search_term(query))


def h_programs_articles(page, ipp, site, q, body):
    page, ipp = page_args(page, ipp)
    term = search_term(q["q"]) if q.get("q") else None
    eps = [i for i in FEED.items if FEED.meta[i["uuid"]]["kind"] == "episode"]
    if term:
        t = term.lower()
        progs = [p for p in FEED.programs if t in (p["title"] + " " + p["description"]).lower()]
        eps = [i for _, i in text_search(term, eps)]
    else:
        progs = list(FEED.programs)
    return {"programs": progs, "articles": paged(FEED.newest(eps), page, ipp, term or "", "/en/search/programs",
                                                  "", "episode")}


def h_by_site(site, page, ipp, q, body):
    page, ipp = page_args(page, ipp)
    arts = [i for i in FEED.items if FEED.meta[i["uuid"]]["kind"] == "article"]
    return paged(FEED.newest(arts), page, ipp, "Latest", "/" + site)


def h_related(site, uuid, q, body):
    item = item_or_404(uuid)
    tags = set(item["tags"])
    others = [i for i in FEED.items if i["uuid"] != uuid and FEED.meta[i["uuid"]]["kind"] == "article"
              and (tags & set(i["tags"]) or i["path"] == item["path"])]
    others.sort(key=lambda i: (len(tags & set(i["tags"])), FEED.meta[i["uuid"]]["dt"]), reverse=True)
    return others[:6]


def h_streams(site, platform, q, body):
    out = []
    for n, s in enumerate(FEED.live["streams"]):
        code, img = s["code"], s["img"]
        url = ("/media/live/%s/master.m3u8" % code) if s["kind"] == "video" else ("/media/audio/%s-live.wav" % code)
        out.append({"id": n + 1, "title": s["title"], "channel": s["channel"], "image": "/media/img/%s.png" % img,
                    "image1x1": "/media/img/%s-1x1.png" % img, "url": url,
                    "urlHD": ("/media/live/%s-hd/master.m3u8" % code) if s["kind"] == "video" else None,
                    "code": code, "screenName": "/en/live-stream/" + code, "eventCategory": "live_stream",
                    "gaSection": "Live", "gaSubSection": s["kind"], "imageDark": "/media/img/%s-dark.png" % img,
                    "imageLight": "/media/img/%s-light.png" % img, "commandImage": None})
    return out


def h_other_lives(site, q, body):
    return [{"code": o["code"], "channel": o["channel"], "title": o["title"],
             "imageLight": "/media/img/%s-light.png" % o["img"], "imageDark": "/media/img/%s-dark.png" % o["img"],
             "url": "/media/live/%s/master.m3u8" % o["code"]} for o in FEED.live["otherLives"]]


def h_schedule(site, channel, q, body):
    slots = FEED.live["schedule"].get(channel)
    if slots is None:
        raise HttpError(404, "unknown channel " + channel)
    now = datetime.now(timezone.utc).replace(microsecond=0)
    day = now.replace(hour=0, minute=0, second=0)
    out = []
    for n, s in enumerate(slots):
        h, m = (int(x) for x in s["start"].split(":"))
        start = day + timedelta(hours=h, minutes=m)
        end = start + timedelta(minutes=s["minutes"])
        prog = FEED.prog_by_uuid.get(s.get("program"))
        row = dict(prog) if prog else {
            "path": None, "description": s.get("description"), "endpoint": None, "gaSection": "Live",
            "gaSubSection": s["title"], "mainScreen": None, "screenName": None,
            "image": image("schedule-" + slugify(s["title"]), s["title"]), "layoutEndpoint": None,
            "category": None, "categoryLabel": None, "shortUrl": None, "socialLinks": []}
        # own uuid, so a schedule row never replaces the program's stored row
        row.update(uuid="sch-%s-%d" % (channel, n), channel=channel, title=s["title"], startTime=iso(start),
                   endTime=iso(end), timingName=s["start"], live=start <= now < end, order=n)
        out.append(row)
    return out


def h_navigation(q, body):
    return [dict(s, components=[]) for s in FEED.top]


def h_layout(layout_path, q, body):
    key = layout_path.strip()
    for path, sec in FEED.sections.items():
        if sec["layout"] + path == key:
            return FEED.layout_for_path(path)
    for p in FEED.prog_raw.values():
        if LAYOUT + p["path"] == key:
            return FEED.layout_for_path(p["path"])
    # without the layout prefix: the section path is what follows the first "/", or the whole key
    tries = [key[key.find("/"):]] if "/" in key else []
    for path in tries + ["/" + key.lstrip("/")]:
        if FEED.known_path(path.rstrip("/")):
            return FEED.layout_for_path(path.rstrip("/"))
    raise HttpError(404, "no layout for " + layout_path)


def h_endpoint(endpoint, q, body):
    for path, sec in FEED.sections.items():
        if sec["endpoint"] == endpoint:
            return FEED.layout_for_path(path)
    for p in FEED.programs:
        if p["layoutEndpoint"] == endpoint:
            return FEED.layout_for_path(p["path"])
    raise HttpError(404, "unknown endpoint " + endpoint)


def h_nav_articles(site, q, body):
    out = []
    for sec in FEED.top:
        if sec["path"].count("/") == 1:
            continue  # the site home page itself
        items = FEED.newest(FEED.in_section(sec["path"]))
        if items:
            out.append({"path": sec["path"], "article": items[0]})
    return out


def h_all_programs(site, q, body):
    return FEED.programs


def h_programs_v2(section, q, body):
    s = section.strip("/")
    hits = [p for p in FEED.programs if s == "all" or s in (p["category"], FEED.prog_raw[p["uuid"]]["kind"])
            or s in p["path"].split("/")]
    if not hits:
        raise HttpError(404, "unknown program section " + section)
    return hits


def h_followed(kind, page, ipp, rest, q, body):
    page, ipp = page_args(page, ipp)
    if not isinstance(body, list) or not all(isinstance(x, str) for x in body):
        raise HttpError(400, "body must be a JSON array of program ids")
    ids = set(body)
    eps = [i for i in FEED.items if FEED.meta[i["uuid"]]["program"]
           and (FEED.meta[i["uuid"]]["program"] in ids or i["path"] in ids)]
    path = "/" + (rest or "").strip("/")
    if FEED.known_path(path):
        inside = {i["uuid"] for i in FEED.in_section(path)}
        eps = [i for i in eps if i["uuid"] in inside]
    return paged(FEED.newest(typed(eps, kind)), page, ipp, "Followed", path, "", "episode")


def h_track(q, body):
    return body


N = r"(-?\d+)"
S = r"([^/]+)"
ROUTES = [
    ("GET", r"/feeds/v1/articles/beforeYouGo/" + S, h_before_you_go),
    ("GET", r"/feeds/v1/article/paragraph/%s/%s" % (N, S), h_timeline),
    ("GET", r"/feeds/v1/articles/latest/%s/(.+)" % S, h_latest_since),
    ("GET", r"/feeds/v1/breaking/list/" + S, h_breaking),
    ("GET", r"/feeds/v1/articles/editorsChoice/" + S, h_editors_choice),
    ("GET", r"/feeds/data/be-presenter/%s/v1/be-presenter\.json" % S, h_presenter),
    ("GET", r"/feeds/v1/articles/byRef/%s/(.+)" % S, h_by_ref),
    ("GET", r"/feeds/v1/articles/bySection/position/all/%s/%s(/.+)" % (N, N), h_by_position),
    ("GET", r"/feeds/v1/article/byUrl/" + S, h_by_url),
    ("GET", r"/feeds/v1/article/%s/%s" % (S, S), h_by_uuid),
    ("GET", r"/feeds/v1/articles/byAuthorURL/%s/%s/%s(/.+)" % (S, N, N), h_by_author_url),
    ("GET", r"/feeds/v1/articles/byAuthorId/%s/%s/%s/%s" % (S, S, N, N), h_by_author),
    ("GET", r"/feeds/v1/articles/bySection/ordered/%s/%s/%s(/.+)" % (S, N, N), h_by_section),
    ("GET", r"/feeds/v1/articles/related/%s/%s" % (S, S), h_related),
    ("GET", r"/feeds/v1/search/section/ordered/%s/%s/%s(/.+)" % (S, N, N), h_search_section),
    ("GET", r"/feeds/v1/search/(kicker|tag|location)/%s/%s/%s/(.+)" % (S, N, N), h_search_field),
    ("GET", r"/feeds/v1/search/programsArticles/all/%s/%s/%s" % (N, N, S), h_programs_articles),
    ("GET", r"/feeds/v1/search/%s/%s/%s/(.+)" % (S, N, N), h_keyword),
    ("POST", r"/feeds/v1/search/%s/%s/%s/(.*)" % (S, N, N), h_advanced),
    ("GET", r"/feeds/v1/articles/%s/%s/%s" % (S, N, N), h_by_site),
    ("GET", r"/feeds/v1/video/liveStream/%s(/.*)?" % S, h_streams),
    ("GET", r"/feeds/v1/video/otherLives/" + S, h_other_lives),
    ("GET", r"/feeds/v1/video/schedule/%s/%s" % (S, S), h_schedule),
    ("GET", r"/feeds/v1/navigation/.+", h_navigation),
    ("GET", r"/feeds/v1/section/layout/(.+)", h_layout),
    ("GET", r"/feeds/v1/navarticle/mob/alhadath/" + S, h_nav_articles),
    ("GET", r"/feeds/v1/program/featured/%s/program/all" % S, h_all_programs),
    ("GET", r"/v2/(.+)", h_programs_v2),
    ("POST", r"/feeds/v1/articles/bySections/ordered/%s/%s/%s(/.*)?" % (S, N, N), h_followed),
    ("POST", r"/.*/article/event", h_track),
    ("GET", r"/feeds/v1(/.+)", h_endpoint),  # getSectionPageByEndPoint: keep last
]
ROUTES = [(m, re.compile(p), h) for m, p, h in ROUTES]
MARKS = ("/feeds/", "/v2/", "/media/", "/aa-tracking/")

# ---- generated placeholder media ----


def png(width, height, rgb):
    row = b"\x00" + bytes(rgb) * width
    def chunk(tag, data):
        return struct.pack(">I", len(data)) + tag + data + struct.pack(">I", zlib.crc32(tag + data) & 0xFFFFFFFF)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(row * height)) + chunk(b"IEND", b""))


def wav(seconds=30, rate=8000):
    data = b"\x80" * (rate * seconds)  # 8-bit mono silence
    return (b"RIFF" + struct.pack("<I", 36 + len(data)) + b"WAVEfmt "
            + struct.pack("<IHHIIHH", 16, 1, 1, rate, rate, 1, 8) + b"data" + struct.pack("<I", len(data)) + data)


def mp4(seconds=10, rate=8000):
    """Silent 16-bit mono PCM ("sowt", which Media3 reads as raw PCM) in fragmented MP4: ftyp and moov, a
    segment index (sidx), then one fragment of 0.1 s samples. Returns it with the sizes of ftyp+moov and sidx."""
    def box(tag, *parts):
        return struct.pack(">I4s", 8 + sum(map(len, parts)), tag) + b"".join(parts)
    def full(tag, flags, *parts):
        return box(tag, struct.pack(">I", flags), *parts)
    n, frames = seconds * 10, rate // 10
    matrix = struct.pack(">9I", 0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000)
    sowt = box(b"sowt", struct.pack(">6xH8xHH4xI", 1, 1, 16, rate << 16))
    stbl = box(b"stbl", full(b"stsd", 0, struct.pack(">I", 1), sowt), full(b"stts", 0, bytes(4)),
               full(b"stsc", 0, bytes(4)), full(b"stsz", 0, bytes(8)), full(b"stco", 0, bytes(4)))
    dinf = box(b"dinf", full(b"dref", 0, struct.pack(">I", 1), full(b"url ", 1)))
    minf = box(b"minf", full(b"smhd", 0, bytes(4)), dinf, stbl)
    mdia = box(b"mdia", full(b"mdhd", 0, struct.pack(">5I", 0, 0, rate, rate * seconds, 0x55C40000)),
               full(b"hdlr", 0, struct.pack(">I4s12x", 0, b"soun"), b"\0"), minf)
    trak = box(b"trak", full(b"tkhd", 3, struct.pack(">5I8x4H", 0, 0, 1, 0, seconds * 1000, 0, 0, 0x100, 0), matrix,
                             bytes(8)), mdia)
    head = box(b"ftyp", b"isom", bytes(4), b"isomiso6dash") + box(
        b"moov", full(b"mvhd", 0, struct.pack(">6I8x", 0, 0, 1000, seconds * 1000, 0x10000, 0x1000000), matrix,
                      struct.pack(">24xI", 2)), trak, box(b"mvex", full(b"trex", 0, struct.pack(">5I", 1, 1, 0, 0, 0))))
    def moof(offset):  # tfhd: base is the moof, default sample duration and size; trun: count and data offset
        return box(b"moof", full(b"mfhd", 0, struct.pack(">I", 1)), box(b"traf", full(
            b"tfhd", 0x20018, struct.pack(">3I", 1, frames, frames * 2)), full(b"tfdt", 0, bytes(4)),
            full(b"trun", 1, struct.pack(">2I", n, offset))))
    fragment = moof(len(moof(0)) + 8) + box(b"mdat", bytes(n * frames * 2))
    sidx = full(b"sidx", 0, struct.pack(">4I2H3I", 1, rate, 0, 0, 0, 1, len(fragment), rate * seconds, 0x90000000))
    return head + sidx + fragment, len(head), len(sidx)


def mpd(name, seconds=10):
    """A static DASH manifest: one period, one audio adaptation set whose representation is mp4() at name.mp4.
    No DASH codecs string names raw PCM in Media3 1.4.1, so its player lists the track as unsupported and plays the
    period without it; the .mp4 and HLS URLs play the PCM itself."""
    _, init, index = mp4(seconds)
    return ('<?xml version="1.0"?>\n<MPD xmlns="urn:mpeg:dash:schema:mpd:2011" type="static" minBufferTime="PT1S" '
            'mediaPresentationDuration="PT%dS" profiles="urn:mpeg:dash:profile:isoff-on-demand:2011"><Period>'
            '<AdaptationSet contentType="audio" mimeType="audio/mp4"><Representation id="audio" bandwidth="128000">'
            '<BaseURL>%s.mp4</BaseURL><SegmentBase indexRange="%d-%d"><Initialization '
            'range="0-%d"/></SegmentBase></Representation></AdaptationSet></Period></MPD>\n'
            % (seconds, name, init, init + index - 1, init - 1)).encode()


def pdf(title):
    text = "BT /F1 18 Tf 40 100 Td (%s) Tj ET" % re.sub(r"[()\\]", "", title)
    objs = ["<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 400 200] /Contents 4 0 R "
            "/Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length %d >>\nstream\n%s\nendstream" % (len(text), text),
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"]
    out, offsets = b"%PDF-1.4\n", []
    for n, o in enumerate(objs, 1):
        offsets.append(len(out))
        out += ("%d 0 obj\n%s\nendobj\n" % (n, o)).encode()
    xref = len(out)
    out += ("xref\n0 %d\n0000000000 65535 f \n" % (len(objs) + 1)).encode()
    out += "".join("%010d 00000 n \n" % o for o in offsets).encode()
    out += ("trailer\n<< /Size %d /Root 1 0 R >>\nstartxref\n%d\n%%%%EOF\n" % (len(objs) + 1, xref)).encode()
    return out


def media(path, q):
    name = path.rsplit("/", 1)[-1]
    stem, _, ext = name.rpartition(".")
    if not stem or ".." in path.split("/"):
        raise HttpError(404, "no such media " + path)
    if ext == "png":
        ratio = re.search(r"-(\d+)x(\d+)$", stem)
        w, h = (160, 160 * int(ratio.group(2)) // int(ratio.group(1))) if ratio else (160, 90)
        if q.get("width", "").isdigit() and q.get("height", "").isdigit():
            w, h = min(max(int(q["width"]), 1), 1024), min(max(int(q["height"]), 1), 1024)
        rgb = hashlib.md5(stem.encode()).digest()[:3]
        return "image/png", png(w, h, rgb)
    if ext == "wav":
        return "audio/wav", wav()
    if ext == "pdf":
        return "application/pdf", pdf(stem)
    if ext in ("mp4", "m3u8"):  # the app's HLS stand-in plays a playlist's URL progressively
        return "video/mp4", mp4()[0]
    if ext == "mpd":
        return "application/dash+xml", mpd(stem)
    if ext == "html":
        return "text/html; charset=utf-8", ("<!doctype html><html><body style=\"font-family:sans-serif\">"
                                            "<p>Placeholder embed: %s</p></body></html>" % stem).encode()
    fixed = {
        "mp3": ("audio/mpeg", b"\xff\xfb\x90\x64" + b"\x00" * 413),
        "vtt": ("text/vtt; charset=utf-8", b"WEBVTT\n\n00:00.000 --> 00:02.000\nSample caption\n"),
    }
    if ext in fixed:
        return fixed[ext]
    raise HttpError(404, "no such media " + path)


def absolute(value, base):
    """Rewrite "/media/..." paths (also inside HTML attributes) to absolute URLs on this server."""
    if isinstance(value, dict):
        return {k: absolute(v, base) for k, v in value.items()}
    if isinstance(value, list):
        return [absolute(v, base) for v in value]
    if isinstance(value, str):
        if value.startswith("/media/"):
            return base + value
        return value.replace('"/media/', '"%s/media/' % base)
    return value


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def do_GET(self):
        self.dispatch("GET")

    def do_POST(self):
        self.dispatch("POST")

    def send(self, status, ctype, data):
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def dispatch(self, method):
        base = "http://127.0.0.1:%d" % self.server.server_address[1]
        parts = urlsplit(self.path)
        q = {k: v[-1] for k, v in parse_qs(parts.query, keep_blank_values=True).items()}
        try:
            body = None
            if method == "POST":
                raw = self.rfile.read(int(self.headers.get("Content-Length") or 0))
                try:
                    body = json.loads(raw) if raw.strip() else None
                except ValueError:
                    raise HttpError(400, "body is not JSON")
            # accept any base-path prefix in front of the API paths
            cut = [parts.path.find(m) for m in MARKS if m in parts.path]
            path = unquote(parts.path[min(cut):] if cut else parts.path)
            if method == "GET" and path.startswith("/media/"):
                ctype, data = media(path, q)
                return self.send(200, ctype, data)
            for m, pattern, handler in ROUTES:
                match = pattern.fullmatch(path)
                if m == method and match:
                    result = handler(*match.groups(), q, body)
                    return self.send(200, "application/json; charset=utf-8",
                                     json.dumps(absolute(result, base)).encode())
            raise HttpError(404, "no such endpoint %s %s" % (method, path))
        except HttpError as e:
            self.send(e.status, "application/json; charset=utf-8",
                      json.dumps({"status": e.status, "error": str(e)}).encode())
        except Exception as e:  # a bug here; answer instead of dropping the connection
            self.log_error("error: %r", e)
            self.send(500, "application/json; charset=utf-8", json.dumps({"status": 500, "error": repr(e)}).encode())


def main():
    global FEED
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 0
    FEED = Feed()
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    server.daemon_threads = True
    print("feed: listening on http://127.0.0.1:%d/" % server.server_address[1], flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
