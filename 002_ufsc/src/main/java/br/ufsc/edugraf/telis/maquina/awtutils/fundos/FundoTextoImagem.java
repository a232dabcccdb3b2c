/*
 * Paints an image and a text string into the rectangle given to desenhar, with an optional shadow
 * copy of the text drawn under it. When the AOLADO bit of alinhamento is clear, the inherited
 * desenharImagem and desenharTexto each draw into the whole area on their own. When that bit is
 * set, desenharTextoImagem lays image and text out as one block, either side by side or stacked
 * according to the low four bits of getPosicao, and then aligns that block. getTamanhoPreferido
 * derives the matching size from the same font metrics. Alignment bits are 1 left, 2 right, 4 top
 * and 8 bottom; with none of them set, content is centred.
 */
package br.ufsc.edugraf.telis.maquina.awtutils.fundos;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Fundo com texto e imagem;
 */
public class FundoTextoImagem extends FundoImagem{

  protected String texto;
  protected int alinhamento;
  protected int espaco;

  /**
   * Flag bit in alinhamento, above the four alignment bits, that selects the combined
   * image-and-text layout.
   */
  public static final int AOLADO = 0x40;

  /**
   * A null clsombra means no shadow is drawn; a null clfrente is replaced by the component's
   * foreground on the first desenhar call.
   */
  Color clfrente, clsombra;
  /**
   * dxsombra/dysombra offset the shadow from the text; dxExtra/dyExtra shift the text, the shadow
   * and, in the combined layout, the image as well.
   */
  int dxsombra, dysombra;
  int dxExtra, dyExtra;

  public FundoTextoImagem(Image imagem, String texto, int posicao ,
                          int alinhamento, int espaco,
                          Color foreColor, Color shadowColor,
                          int diffx, int diffy,
                          int xExtra, int yExtra) {
    super(imagem, posicao, 0);
    this.texto = texto;
    this.alinhamento = alinhamento;
    this.espaco = espaco;
    setCores(foreColor, shadowColor);
    this.dxsombra = diffx;
    this.dysombra = diffy;
    this.dxExtra = xExtra;
    this.dyExtra = yExtra;
  }

  public void desenhar(Graphics g, int x, int y, int width, int height, Component d){
  	// Filling clfrente here makes the component's colour stick for later calls, until setCorFrente
  	// or setCores changes it.
  	if (clfrente == null)
  	  clfrente = d.getForeground();
  	if ((alinhamento & this.AOLADO) == 0){
  	  desenharImagem(g, x, y, width, height, d);
  	  desenharTexto(g, x, y, width, height, d);
  	}else
  	  desenharTextoImagem(g, x, y, width, height, d);
  }

  protected void desenharTexto(Graphics g, int x, int y, int width, int height, Component d){
  	if ((texto==null ||  texto.equals("")))
  	  return;
  	g.setFont(d.getFont());
  	FontMetrics fm = g.getFontMetrics();
 	// Centred by default: a width of 100 and a text width of 40 give dx 30, and dy places the
 	// baseline so that the line box is vertically centred.
 	int dx = (int) Math.round((width- fm.stringWidth(texto))/2.0);
 	int dy = (int) Math.round((height-fm.getHeight())/2.0) + fm.getAscent();;
 	if ((alinhamento & 1) != 0){ // esquerda
 	 dx = 0;
	}
	if ((alinhamento & 4) != 0){ // topo
	  dy = fm.getAscent();
	}
 	// This is checked after the left bit, so when bits 1 and 2 are both set the text goes right;
 	// in the same way, bottom overrides top.
 	if ((alinhamento & 2) != 0){ // direita
 	  dx = width - fm.stringWidth(texto);
	}
	if ((alinhamento & 8) != 0){ // fundo
  	  dy = height - fm.getDescent();
	}

	// The shadow is drawn first so that the foreground text paints over it.
	if (clsombra != null){
      g.setColor(clsombra);
 	  g.drawString(texto, dx+x+dxsombra+dxExtra, dy+y+dysombra+dyExtra);
	}
	if (clfrente != null){
      g.setColor(clfrente);
 	  g.drawString(texto, x+dx+dxExtra, y+dy+dyExtra);
	}
  }

  protected void desenharTextoImagem(Graphics g, int x, int y, int width, int height, Component d){
  	if ((texto==null || texto.equals("")) && getImagem()==null)
  	  return;
  	double x0 = x;
  	double y0 = y;
  	int iw  = 0 ;
  	int ih  = 0 ;
    if (getImagem()!= null){
	  iw = getImagem().getWidth(this);
	  ih = getImagem().getHeight(this);
    }
    double dx0=0;
    double dy0=0;
    if ((texto!=null && !texto.equals(""))){
      g.setFont(d.getFont());
 	  FontMetrics fm = g.getFontMetrics();
 	  int sw;
 	  if (getImagem()==null)
 	    sw = 0;
 	  else
  	    sw  = fm.stringWidth("w");
 	  int sh  = fm.getHeight();
 	  int tw  = fm.stringWidth(texto);
 	  int th  = sh;
 	  double dx=0;
  	  double dy=0;
  	  // hf and wf are the height and width of the combined block, and each case below recomputes
  	  // them.
  	  double hf = Math.max(ih,th);
  	  double wf = Math.max(iw,tw);
	  // Position 4 puts the image above the text with half a gap between them, position 2 puts the
	  // text before the image, and any other value puts the image before the text. Example for the
	  // default case: iw 16, sw 8 and tw 40 give wf 64, with the text starting at dx 20.
	  switch (getPosicao() & 0xf) {
	    case 4:
 		  hf= ih+sw/2+th;
 		  dx = (wf - tw)/2;
 		  dy = ih+sw/2 + (hf-(ih+th+sw))/2 + fm.getAscent();
 		  wf = Math.max(iw,tw);
 		  break;
	    case 2:
 		  wf= iw+sw+tw;
		  dx = (wf-(iw+sw+tw))/2;
		  dy = (hf - th)/2 + fm.getAscent();
		  hf = Math.max(ih,th);
		  break;
	    default:
 		  wf= iw+sw+tw;
		  dx = (wf - (iw+sw+tw))/2 + (iw+sw/2);
		  dy = (hf - th)/2 + fm.getAscent() + fm.getLeading();
		  hf = Math.max(ih,th);
	  }
 	  // The block is centred first and then moved by the alignment bits; here left wins over right
 	  // and top over bottom, the reverse of desenharTexto.
 	  double delx = (width-wf)/2;
 	  double dely = (height-hf)/2;
 	  if ((alinhamento & 1) != 0)
 	 	delx = 0;
 	  else if ((alinhamento & 2) != 0)
 	 	delx = width - wf;
 	  if ((alinhamento & 4) != 0)
 		dely = 0;
 	  else if ((alinhamento & 8) != 0)
 		dely = height - hf;
 	  x0 += delx;
 	  y0 +=dely;
	  if (clsombra != null){
      	g.setColor(clsombra);
 	  	g.drawString(texto, (int)Math.round(dx+x0+dxsombra+dxExtra), (int)Math.round(dy+y0+dysombra+dyExtra));
	  }
	  if (clfrente != null){
      	g.setColor(clfrente);
 	  	g.drawString(texto, (int)Math.round(x0+dx+dxExtra), (int)Math.round(y0+dy+dyExtra));
	  }
 	  // The image corner within the block sits after the text and half the gap for position 2, is
 	  // centred horizontally at the top for position 4, and sits at the block's left edge
 	  // otherwise.
 	  switch (getPosicao() & 0xf) {
	    case 2:
		  dx0 = x0 + ((wf-(iw+sw+tw))/2 + (tw+sw/2));
		  dy0 = y0+(hf-ih)/2;
		  break;
	    case 4:
		  dx0 = x0+(wf-iw)/2;;
		  dy0 = y0+(hf-(th+ih+sw/2))/2;
		  break;
	    default:
		  dx0 = x0+(dx-(iw+sw/2));
		  dy0 = y0+(hf-ih)/2;
		}
	}else{
	  // Image only: the image by itself is aligned inside the area.
	  double delx = (width-iw)/2.0;
 	  double dely = (height-ih)/2.0;
 	  if ((alinhamento & 1) != 0)
 	 	delx = 0;
 	  else if ((alinhamento & 2) != 0)
 	 	delx = width - iw;
	  if ((alinhamento & 4) != 0)
	   	dely = 0;
	  else if ((alinhamento & 8) != 0)
	   	dely = height - ih;
  	  dx0 = x0+ delx;
  	  dy0 = y0+ dely;
  	}
    if (getImagem()!= null)
	   g.drawImage(getImagem(),(int) Math.round(dx0+dxExtra), (int)Math.round(dy0+dyExtra), this);

  }

  public Dimension getTamanhoPreferido(Component d){
    if ((texto==null || texto.equals("")) && getImagem()==null)
      return new Dimension(0,0);
    int iw  = 0 ;
  	int ih  = 0 ;
    if (getImagem() != null){
	  iw = getImagem().getWidth(this);
	  ih = getImagem().getHeight(this);
    }
    int tw  = 0;
  	int th  = 0;
    int sw  = 0 ;
	if ((texto!=null && !texto.equals(""))){
      FontMetrics fm = d.getFontMetrics(d.getFont());
      tw  = fm.stringWidth(texto);
 	  th  = fm.getAscent() + fm.getDescent();
      if (getImagem()!=null){
        sw  = fm.stringWidth("w");
      }
    }
	// Position 4 stacks vertically, as desenharTextoImagem draws it. Example: image 16x16, text
	// 40x14, sw 8 gives 40x34 stacked or 64x16 side by side.
	if ((alinhamento & AOLADO) != 0){
	  int w;
	  int h;
      // posição 4: imagem e texto empilhados verticalmente
      if ((getPosicao() & 0xf) == 4) {
          w = Math.max(tw, iw);
 		  h= ih + sw/2 + th;
      } else {
 		  w= iw + sw + tw;
 		  h= Math.max(ih,th);
      }
	  return new Dimension(w, h);
	}else{
	  // Overlaid mode takes the larger of the text box and the inherited image size in each
	  // direction.
	  Dimension dimensaoPreferida = super.getTamanhoPreferido(d);
	  return new Dimension(Math.max(tw, dimensaoPreferida.width), Math.max(th, dimensaoPreferida.height));
	}
  }

  public void setAlinhamento(int a){ this.alinhamento = a;}
  public void setCores(Color foreColor, Color shadowColor){
    this.clfrente = foreColor;
    this.clsombra = shadowColor;
  }

  public void setCorFrente(Color foreColor){
    this.clfrente = foreColor;
  }

  public void setTexto(String s){this.texto = s;}
}
