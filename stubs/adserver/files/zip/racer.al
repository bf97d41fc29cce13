{"package": "com.example.racer", "name": "racer", "desc": "Play racer", "url": "market://details?id=com.example.racer",
 "fullimg": "{{base}}/img/full.png?4", "duration": "2", "halfimg": "{{base}}/img/half.png?4", "orientation": "0",
 "icon": "{{base}}/img/icon.png?4"}
