/*
 * Stand-in for the script library of a Dix page (the JavaScript the browser loaded with the
 * page), holding only what the Java code and the acceptance tests call. The page host
 * (navegador.Navegador) loads it into every page before the page's own scripts. Elements are
 * plain objects kept in document.elementos; nothing is drawn.
 */

/** Distingue esta página das outras. */
var idDaPagina = String(java.util.UUID.randomUUID());

/** As chamadas que a página só registra. */
var chamadasRegistradas = [];

var document = {
	applets: [],
	elementos: {},
	getElementById: function (id) {
		return this.elementos.hasOwnProperty(id) ? this.elementos[id] : null;
	}
};

/** Avalia a expressão e responde {erro, dado}, com o dado em texto, como lê o AdaptadorJavaScript. */
function avaliar(expressao) {
	try {
		return {erro: 'ok', dado: String(eval(expressao))};
	} catch (e) {
		return {erro: 'erro', dado: String(e)};
	}
}

/** Entrega o texto do evento a cada applet da página. */
function propagarEvento(texto) {
	for (var i = 0; i < document.applets.length; i++) {
		document.applets[i].dizerHL('"aplique"', texto);
	}
}

function evdaLin(nome) {
	chamadasRegistradas.push("evdaLin('" + nome + "')");
}

/** Os métodos dos elementos, em grupos; cada tipo de componente tem só os grupos de que precisa. */
var gruposDeMetodos = {
	tamanho: {
		fixarAltura: function (n) { this.style.height = n + 'px'; },
		obterAltura: function () { return parseInt(this.style.height); },
		fixarLargura: function (n) { this.style.width = n + 'px'; },
		obterLargura: function () { return parseInt(this.style.width); },
		fixarEsquerda: function (n) { this.style.left = n + 'px'; },
		obterEsquerda: function () { return parseInt(this.style.left); },
		fixarTopo: function (n) { this.style.top = n + 'px'; },
		obterTopo: function () { return parseInt(this.style.top); }
	},
	cor: {
		fixarCor: function (cor) { this.style.color = 'rgb(' + cor.join(', ') + ')'; },
		obterCor: function () { return this.style.color.slice(4, -1).replace(/ /g, ''); },
		fixarCorDePreenchimento: function (cor) { this.style.backgroundColor = 'rgb(' + cor.join(', ') + ')'; },
		obterCorDePreenchimento: function () { return this.style.backgroundColor.slice(4, -1).replace(/ /g, ''); }
	},
	texto: {
		fixarTexto: function (texto) { this.value = texto; },
		obterTexto: function () { return this.value; },
		adicionarAoTexto: function (texto) { this.value += texto; }
	},
	estado: {
		desabilitar: function () { this.disabled = true; },
		habilitar: function () { this.disabled = false; },
		tornarVisivel: function () { this.style.visibility = 'visible'; },
		tornarInvisivel: function () { this.style.visibility = 'hidden'; },
		ixvaZa: function () { chamadasRegistradas.push(this.id + '.ixvaZa()'); }
	},
	profundidade: {
		fixarProfundidade: function (n) { this.style.zIndex = String(n); },
		obterProfundidade: function () { return Number(this.style.zIndex); }
	},
	endereco: {
		fixarURL: function (url) {
			this.url = url;
			this.src = String(new java.net.URL(new java.net.URL(document.URL), url));
		},
		obterURL: function () { return this.url; }
	},
	celulas: {
		fixarCelulas: function (linhas, colunas) { this.linhas = linhas; this.colunas = colunas; }
	},
	options: lista('options'),
	opcoes: lista('opcoes')
};

/** Os métodos de lista sobre a propriedade dada (options ou opcoes). */
function lista(propriedade) {
	return {
		limpar: function () { this[propriedade] = []; },
		fixarOpcao: function (texto) { this[propriedade].push({value: texto}); },
		obterLista: function () {
			return this[propriedade].map(function (opcao) { return opcao.value; }).join(', ');
		}
	};
}

/** O construtor de um tipo de componente: cria o elemento com id igual ao nome e o guarda no documento. */
function tipoDeComponente(tipo, classe, grupos) {
	return function (nome) {
		var elemento = {
			id: nome, className: classe, style: {}, value: '', disabled: false,
			getAttribute: function (atributo) { return this[atributo]; },
			onclick: function () { propagarEvento("['" + tipo + "' '" + nome + "' 'clicado']"); },
			remover: function () { delete document.elementos[nome]; }
		};
		for (var i = 0; i < grupos.length; i++) {
			var grupo = gruposDeMetodos[grupos[i]];
			for (var metodo in grupo) {
				elemento[metodo] = grupo[metodo];
			}
		}
		if (elemento.limpar) {
			elemento.limpar();
		}
		document.elementos[nome] = elemento;
		return elemento;
	};
}

var Botao = tipoDeComponente('Botao', 'botão', ['tamanho', 'cor', 'texto', 'estado', 'profundidade']);
var Enlace = tipoDeComponente('Enlace', 'enlace', ['tamanho', 'cor', 'texto', 'estado', 'profundidade', 'endereco']);
var Etiqueta = tipoDeComponente('Etiqueta', 'etiqueta', ['tamanho', 'cor', 'texto', 'estado', 'profundidade']);
var Imagem = tipoDeComponente('Imagem', 'imagem', ['tamanho', 'estado', 'profundidade', 'endereco']);
var AreaDeTexto = tipoDeComponente('AreaDeTexto', 'áreaDeTexto', ['tamanho', 'cor', 'texto', 'estado', 'profundidade']);
var CampoDeTexto = tipoDeComponente('CampoDeTexto', 'campoDeTexto', ['tamanho', 'cor', 'texto', 'estado', 'profundidade']);
var Grade = tipoDeComponente('Grade', 'grade', ['tamanho', 'cor', 'estado', 'profundidade', 'celulas']);
var BotoesDeRadio = tipoDeComponente('BotoesDeRadio', 'botõesDeRadio', ['tamanho', 'cor', 'estado', 'profundidade', 'opcoes']);
var CaixaDeEscolha = tipoDeComponente('CaixaDeEscolha', 'caixaDeEscolha', ['tamanho', 'cor', 'estado', 'profundidade', 'options']);
var ListaDeEscolha = tipoDeComponente('ListaDeEscolha', 'listaDeEscolha', ['tamanho', 'cor', 'estado', 'profundidade', 'options']);
var AreaSensivel = tipoDeComponente('AreaSensivel', 'áreaSensível', ['tamanho', 'estado', 'profundidade']);
