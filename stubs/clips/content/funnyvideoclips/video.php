[
  {"C_ID": "1", "NAME": "Cat falls off the sofa", "IMAGES": "http://www.clips.example/content/funnyvideoclips/images/red.png", "URL": "cat0001"},
  {"C_ID": "2", "NAME": "Dog meets a mirror", "IMAGES": "http://www.clips.example/content/funnyvideoclips/images/green.png", "URL": "dog0001"},
  {"C_ID": "1", "NAME": "Cat vs box", "IMAGES": "http://www.clips.example/content/funnyvideoclips/images/blue.png", "URL": "cat0002"},
  {"C_ID": "2", "NAME": "Puppy", "IMAGES": "http://www.clips.example/content/funnyvideoclips/images/red.png", "URL": "dog0002"},
  {"C_ID": "1", "NAME": "Kitten sneezes twice", "IMAGES": "http://www.clips.example/content/funnyvideoclips/images/green.png", "URL": "cat0003"}
]
