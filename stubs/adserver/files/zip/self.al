{"package": "com.zenvevan.candyburst", "name": "self", "desc": "this game", "url": "market://details?id=com.zenvevan.candyburst",
 "fullimg": "{{base}}/img/full.png?self", "duration": "2", "halfimg": "{{base}}/img/half.png?self", "orientation": "0",
 "icon": "{{base}}/img/icon.png?self"}
