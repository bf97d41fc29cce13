{"package": "com.example.blocks", "name": "blocks", "desc": "Play blocks", "url": "market://details?id=com.example.blocks",
 "fullimg": "{{base}}/img/full.png?2", "duration": "2", "halfimg": "{{base}}/img/half.png?2", "orientation": "0",
 "icon": "{{base}}/img/icon.png?2"}
