[
  {"ID": "1", "NAME": "Cats", "IMAGES": "http://www.clips.example/content/funnyvideoclips/images/red.png", "ICON": "http://www.clips.example/content/funnyvideoclips/images/blue.png", "DOWNLOADS": "120"},
  {"ID": "2", "NAME": "Dogs", "IMAGES": "http://www.clips.example/content/funnyvideoclips/images/green.png", "ICON": "http://www.clips.example/content/funnyvideoclips/images/red.png", "DOWNLOADS": "75"},
  {"ID": "3", "NAME": "Babies", "IMAGES": "http://www.clips.example/content/funnyvideoclips/images/blue.png", "ICON": "http://www.clips.example/content/funnyvideoclips/images/green.png", "DOWNLOADS": "0"}
]
