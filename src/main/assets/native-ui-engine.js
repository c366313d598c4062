// WebViewNativeUIEngineRuntime: the page side of the native UI projection. A native view is
// shown over the page element that the projection selector names. While the page may move it
// (a native drag, an update or web projection event), the engine shows captured images of the view in the
// element ("web"), the native view is hidden and follows the element through placements; on a
// native projection event the view is shown again ("native"). The app answers through receive.
globalThis.WebViewNativeUIEngineRuntime = (() => {
  const engines = new Map();
  let lastRequest = 0;

  function post(engine, requestId, message) {
    globalThis.nativeUIEngine.postMessage(JSON.stringify([engine.id, requestId, message]));
  }

  function send(engine, message) {
    const requestId = String(++lastRequest);
    return new Promise((resolve, reject) => {
      engine.pending.set(requestId, { resolve, reject });
      post(engine, requestId, message);
    });
  }

  function placement(engine) {
    const element = document.querySelector(engine.config.projectionSelector);
    if (!element) throw new Error('No element for ' + engine.config.projectionSelector);
    const rect = element.getBoundingClientRect();
    return { element, x: rect.left, y: rect.top, width: rect.width, height: rect.height, viewportWidth: innerWidth };
  }

  function source(url, engine) {
    const capacitor = globalThis.Capacitor;
    return engine.config.runtime === 'capacitor' && capacitor ? capacitor.convertFileSrc(url) : url;
  }

  // A part where the view is now: at the element, in its size, the part's rect relative to its view
  // as captured.
  function where(at, part) {
    return { ids: part.ids, x: at.x + part.x * at.width, y: at.y + part.y * at.height,
      width: part.width * at.width, height: part.height * at.height };
  }

  function clearImages(engine) {
    engine.images.forEach((image) => image.remove());
    engine.images = [];
  }

  function release(engine) {
    clearImages(engine);
    if (engine.shot) post(engine, null, { type: 'release', token: engine.shot.token });
    engine.shot = null;
  }

  async function toWeb(engine) {
    if (engine.mode === 'web') return;
    if (engine.config.captureDelayMs) await new Promise((done) => setTimeout(done, engine.config.captureDelayMs));
    const shot = await send(engine, { type: 'capture', viewportWidth: innerWidth });
    const at = placement(engine);
    engine.shot = {
      token: shot.token,
      parts: shot.parts.map(({ ids, width, height, anchorBounds: view }) => ({ ids, x: -view.x / view.width,
        y: -view.y / view.height, width: width / view.width, height: height / view.height })),
    };
    if (getComputedStyle(at.element).position === 'static') at.element.style.position = 'relative';
    shot.parts.forEach((part, index) => {
      const image = document.createElement('img');
      image.src = source(part.url, engine);
      const place = where(at, engine.shot.parts[index]);
      image.style.cssText = 'position:absolute;pointer-events:none;left:' + (place.x - at.x) + 'px;top:' + (place.y - at.y)
        + 'px;width:' + place.width + 'px;height:' + place.height + 'px';
      at.element.appendChild(image);
      engine.images.push(image);
    });
    await send(engine, { type: 'commit', token: shot.token });
    engine.mode = 'web';
    await place(engine);
  }

  // A natively shown view is handed to the page first, until a native projection event.
  async function place(engine) {
    if (engine.mode === 'native') return toWeb(engine);
    if (engine.mode !== 'web' || !engine.shot) return;
    const { element, ...rect } = placement(engine);
    await send(engine, { type: 'placement', token: engine.shot.token, placement: rect });
  }

  async function toNative(engine) {
    if (engine.mode === 'native') return;
    const at = placement(engine);
    const parts = engine.shot ? engine.shot.parts : [];
    await send(engine, {
      type: 'overlay',
      token: engine.shot ? engine.shot.token : '',
      viewportWidth: innerWidth,
      parts: parts.map((part) => where(at, part)),
    });
    release(engine);
    engine.mode = 'native';
  }

  async function toNone(engine) {
    await toWeb(engine);
    clearImages(engine);
    engine.mode = 'none';
  }

  // Actions run one after another; a failed one falls back to the configured projection.
  function run(engine, action) {
    engine.queue = engine.queue.then(() => action(engine)).catch((error) => {
      console.error(error);
      const fallback = engine.config.failedFallback === 'native' ? toNative : toNone;
      return fallback(engine).catch(console.error);
    });
    return engine.queue;
  }

  async function start(config) {
    const id = config[''];
    if (engines.has(id)) return;
    const engine = { id, config, mode: 'native', shot: null, images: [], pending: new Map(), listeners: [], queue: Promise.resolve() };
    engines.set(id, engine);
    const listen = (names, action) => names.forEach((name) => {
      const listener = () => run(engine, action);
      addEventListener(name, listener, true);
      engine.listeners.push([name, listener]);
    });
    const receivers = config.receiveListeners;
    listen(receivers.update, place);
    listen(receivers.projection.native, toNative);
    listen(receivers.projection.web, toWeb);
    listen(receivers.projection.none, toNone);
    if (document.readyState === 'loading') {
      await new Promise((done) => addEventListener('DOMContentLoaded', done, { once: true }));
    }
    // A selector present in the page picks the first projection; otherwise the view is placed by a
    // hand-off through the web projection.
    const matched = Object.keys(receivers.match).find((selector) => document.querySelector(selector));
    const first = matched ? receivers.match[matched] : 'native';
    if (first === 'native' && config.placementHandoff) {
      await run(engine, toWeb);
      await run(engine, toNative);
    } else {
      await run(engine, first === 'web' ? toWeb : first === 'none' ? toNone : toNative);
    }
  }

  function stop(id) {
    const engine = engines.get(id);
    if (!engine) return;
    engines.delete(id);
    engine.listeners.forEach(([name, listener]) => removeEventListener(name, listener, true));
    engine.pending.forEach(({ reject }) => reject(new Error('Native UI engine stopped')));
    clearImages(engine);
  }

  function hide(id) {
    const engine = engines.get(id);
    if (!engine) return false;
    clearImages(engine);
    engine.mode = 'none';
    return true;
  }

  // Answers a request, or takes an event: drag (a native drag starts) or contact (the native
  // views were shown for a touch); other events, such as active, need nothing here.
  function receive(id, requestId, message, error) {
    const engine = engines.get(id);
    if (!engine) return;
    const request = requestId === null ? null : engine.pending.get(requestId);
    if (request) {
      engine.pending.delete(requestId);
      if (error === null) request.resolve(message);
      else request.reject(new Error(error));
    } else if (message.drag && engine.config.nativeDragHandoff) {
      run(engine, toWeb);
    } else if (message.contact) {
      release(engine);
      engine.mode = 'native';
    }
  }

  return { start, stop, hide, receive };
})();
