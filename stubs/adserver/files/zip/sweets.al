{"package": "com.example.sweets", "name": "sweets", "desc": "Play sweets", "url": "market://details?id=com.example.sweets",
 "fullimg": "{{base}}/img/full.png?1", "duration": "2", "halfimg": "{{base}}/img/half.png?1", "orientation": "0",
 "icon": "{{base}}/img/icon.png?1"}
